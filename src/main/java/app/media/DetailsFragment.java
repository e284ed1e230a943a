/*
 * Shows the details screen for one title by reading its arguments, loading poster and backdrop
 * images, and offering resume from the saved history position. It also sends server requests for
 * favorites, the synopsis and, when the title is a series or its URL names temporadas.php, the
 * season list. Method t does this setup once the view exists and wires the buttons. selectSeason
 * restyles the season chips and reloads the episode list into a MultiListAdapter of view type 0,
 * which reads episodes from this fragment. launchPlayer hands the chosen title, URL and image to
 * PlayerActivity.
 */
package app.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;
import com.torratia.monkeytv.player.PlayerActivity;

import http.ImageLoader;
import app.api.ApiClient;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public final class DetailsFragment extends Fragment {
    public static final int defaultSeasonIndex = 0;
    public boolean isSeries;
    public boolean loaded;
    public int resumePosition;
    public String title = "";
    public String url = "";
    public String imageUrl = "";
    /**
     * Both lists hold JSONObject entries, as the casts here and in MultiListAdapter expect;
     * episodes is the list the episode adapter reads directly.
     */
    public final ArrayList seasons = new ArrayList();
    public final ArrayList episodes = new ArrayList();
    public int selectedSeason = -1;

    /**
     * Trims the string and maps null, empty or the literal text "null" to null; for example "
     * null " trims to "null" and returns null.
     */
    public static final String access$trimOrNull(String str) {
        if (str != null) {
            str = StringsKt.trim((CharSequence) str).toString();
        } else {
            str = null;
        }
        return (str == null || str.length() == 0 || str.equals("null")) ? null : str;
    }

    /**
     * Same as access$trimOrNull, but it also treats "N/A" as missing.
     */
    public static final String access$trimOrNullNotNA(String str) {
        if (str != null) {
            str = StringsKt.trim((CharSequence) str).toString();
        } else {
            str = null;
        }
        return (str == null || str.length() == 0 || str.equals("null") || str.equals("N/A")) ? null : str;
    }

    /**
     * index must be a valid position in seasons, because the season JSON is read with get after
     * the chips are restyled.
     */
    public final void selectSeason(View v, int index) {
        this.selectedSeason = index;
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.det_seasons_row);
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayout.getChildAt(i);
            // A focused chip keeps its focus background, so only unfocused chips switch between
            // the active and plain backgrounds.
            if (!childAt.hasFocus()) {
                childAt.setBackgroundResource(i == index ? R.drawable.bg_chip_active : R.drawable.bg_chip);
            }
        }
        ArrayList arrayList = this.seasons;
        String optString = ((JSONObject) arrayList.get(index)).optString("Url", ((JSONObject) arrayList.get(index)).optString("url", ""));
        String str = optString;
        // A season with no URL under either key stops here, after the chips have been restyled but
        // before the old episodes are cleared.
        if (str.length() == 0) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.det_episodes);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((TextView) v.findViewById(R.id.det_episodes_loading)).setVisibility(0);
        ArrayList arrayList2 = this.episodes;
        // Episodes are cleared before the new adapter is attached, so it starts with zero rows
        // while the loading text shows and the file list is fetched.
        arrayList2.clear();
        recyclerView.setAdapter(new MultiListAdapter(0, this));
        arrayList2.clear();
        ImageLoader imageLoader = ApiClient.CLIENT;
        ApiClient.listFiles(str, new ApiResponseHandler(this, recyclerView, v, 2));
    }

    /**
     * An empty URL only shows a short toast and starts nothing; otherwise the title, URL, image,
     * media type and forceStart flag go to PlayerActivity as extras.
     */
    public final void launchPlayer(String title, String url, String image, boolean forceStart) {
        if (url.length() == 0) {
            Toast.makeText(requireContext(), "Sin URL reproducible", 0).show();
            return;
        }
        Intent intent = new Intent(requireContext(), PlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("image", image);
        intent.putExtra("mediaType", this.isSeries ? "series" : "movie");
        intent.putExtra("forceStart", forceStart);
        startActivity(intent);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_details, container, false);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        String string = requireArguments().getString("title", "Sin título");
        this.title = string;
        String string2 = requireArguments().getString("url", "");
        this.url = string2;
        String string3 = requireArguments().getString("image", "");
        this.imageUrl = string3;
        this.isSeries = requireArguments().getBoolean("asSeries", false);
        String string4 = requireArguments().getString("date", "");
        String string5 = requireArguments().getString("imdbId", "");
        requireArguments().getString("imdbScore", "");
        ((TextView) v.findViewById(R.id.det_title)).setText(this.title);
        TextView textView2 = (TextView) v.findViewById(R.id.det_date);
        // The date line is made visible only for a non-empty date; otherwise its visibility is
        // left as the layout sets it.
        if (string4.length() > 0) {
            textView2.setVisibility(0);
            textView2.setText("📅 Agregado: ".concat(StringsKt.take(string4, 10)));
        }
        ImageView imageView = (ImageView) v.findViewById(R.id.det_poster);
        ImageLoader imageLoader = ApiClient.CLIENT;
        String resolveUrl = ApiClient.resolveUrl(this.imageUrl);
        // Both images load only when the resolved image URL is non-empty; the backdrop loads the
        // same URL through a second request that adds a BitmapTransform.
        if (resolveUrl.length() > 0) {
            com.bumptech.glide.Glide.with(this).load(resolveUrl).centerInside().into(imageView);
            ImageView imageView2 = (ImageView) v.findViewById(R.id.det_backdrop);
            com.bumptech.glide.Glide.RequestBuilder i = com.bumptech.glide.Glide.with(this).load(resolveUrl).override(24, 24);
            i.getClass();
            i.centerCrop().into(imageView2);
        }
        ArrayList arrayList = HistoryStore.history;
        HistoryEntry findEntry = HistoryStore.findEntry(this.url);
        // With no history entry for this URL the resume position is 0, which hides the start-over
        // button below.
        this.resumePosition = findEntry != null ? findEntry.progressSec : 0;
        TextView textView3 = (TextView) v.findViewById(R.id.det_play);
        View findViewById = v.findViewById(R.id.det_play_start);
        // Offer "resume" only once more than 15 seconds have been watched
        if (this.resumePosition > 15) {
            StringBuilder sb = new StringBuilder("▶ REANUDAR (");
            int i2 = this.resumePosition;
            // Seconds are split into hours, minutes and seconds: 3725 gives "1:02:05", while 125
            // has no hours and gives "02:05".
            int i3 = i2 / 3600;
            int i4 = (i2 % 3600) / 60;
            int i5 = i2 % 60;
            if (i3 > 0) {
                String format = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5)}, 3));
                sb.append(format);
            } else {
                String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4), Integer.valueOf(i5)}, 2));
                sb.append(format2);
            }
            sb.append(')');
            textView3.setText(sb.toString());
            findViewById.setVisibility(0);
            findViewById.setOnClickListener(new DetailActionClickListener(this, 0));
        } else {
            findViewById.setVisibility(8);
        }
        FavoriteHistoryCallback favoritesHandler = new FavoriteHistoryCallback(this, 2, v);
        ApiClient.get("/api/favorites", favoritesHandler);
        TextView textView4 = (TextView) v.findViewById(R.id.det_synopsis);
        textView4.setText("Consultando sinopsis…");
        String synopsisUrl = this.url;
        String str = this.title;
        ApiResponseHandler apiResponseHandler = new ApiResponseHandler(this, textView4, v, 0);
        // The title is always sent, while url and imdb_id are added only when non-empty, each
        // URL-encoded. A title with no URL and no IMDb id therefore sends just the title
        // parameter.
        String stringPlus = "/api/synopsis?title=".concat(ApiClient.urlEncode(str));
        if (synopsisUrl.length() > 0) {
            stringPlus = stringPlus + "&url=" + ApiClient.urlEncode(synopsisUrl);
        }
        if (string5.length() > 0) {
            stringPlus = stringPlus + "&imdb_id=" + ApiClient.urlEncode(string5);
        }
        ApiClient.get(stringPlus, apiResponseHandler);
        // The play, start-over and trailer buttons share DetailActionClickListener with modes 1, 0
        // and 2; the favorite button uses ActionClickListener with this view.
        v.findViewById(R.id.det_play).setOnClickListener(new DetailActionClickListener(this, 1));
        v.findViewById(R.id.det_fav).setOnClickListener(new ActionClickListener(this, 1, v));
        v.findViewById(R.id.det_trailer).setOnClickListener(new DetailActionClickListener(this, 2));
        // The season box is hidden for a non-series whose URL lacks "temporadas.php". Otherwise
        // the chip row is emptied before the season list is requested.
        if (!this.isSeries && !StringsKt.contains(this.url, "temporadas.php", true)) {
            v.findViewById(R.id.det_seasons_box).setVisibility(8);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) v.findViewById(R.id.det_seasons_row);
            linearLayout2.removeAllViews();
            ApiClient.listFiles(this.url, new ApiResponseHandler(this, v, linearLayout2));
        }
    }
}
