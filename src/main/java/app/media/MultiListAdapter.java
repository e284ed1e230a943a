/*
 * Feeds a RecyclerView from one of three fragments' lists, and viewType chooses which list gives
 * the count, which layout and holder are inflated, and how each row is bound. Item count, holder
 * creation and binding all cast owner to the same fragment class. The type chosen at construction
 * must therefore match the fragment passed in, or each call fails with a ClassCastException. Rows
 * read their data straight from the fragment's list at bind time, so the fragment must change its
 * list before the adapter is asked to redraw.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import http.ImageLoader;
import app.api.ApiClient;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * One adapter for three lists: viewType 0 shows episodes of a {@link DetailsFragment},
 * 1 shows files of a {@link DownloadsFragment}, anything else shows tiles of a {@link HubFragment}.
 */
public final class MultiListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's life: 0 selects episodes, 1 selects downloads, and every other value
     * selects hub tiles.
     */
    public final int viewType;
    public final Fragment owner;

    public MultiListAdapter(int i, Fragment fragment) {
        this.viewType = i;
        this.owner = fragment;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Counts are read live from the owner's list, so clearing that list makes the
                // adapter report zero rows the next time it is asked.
                return ((DetailsFragment) this.owner).episodes.size();
            case 1:
                return ((DownloadsFragment) this.owner).files.size();
            default:
                return ((HubFragment) this.owner).items.size();
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        RecyclerView.ViewHolder tileHolder;
        switch (this.viewType) {
            case 0:
                // Each layout is inflated with attachToRoot false, so the RecyclerView, not the
                // inflater, adds the row to the parent.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
                tileHolder = new EpisodeViewHolder(inflate);
                break;
            case 1:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
                tileHolder = new ItemViewHolder(inflate2);
                break;
            default:
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hub_tile, parent, false);
                tileHolder = new TileHolder(inflate3);
                break;
        }
        return tileHolder;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (this.viewType) {
            case 0:
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
                DetailsFragment detailsFragment = (DetailsFragment) this.owner;
                JSONObject jSONObject = (JSONObject) detailsFragment.episodes.get(position);
                // The title falls back first to the lower-case key and then to a fixed
                // placeholder, so a JSON object with neither key shows "Episodio".
                String optString = jSONObject.optString("Title", jSONObject.optString("title", "Episodio"));
                episodeViewHolder.titleView.setText(optString);
                view.setOnFocusChangeListener(new EpisodeFocusListener(episodeViewHolder, detailsFragment));
                view.setOnClickListener(new ActionClickListener(jSONObject, 2, detailsFragment));
                return;
            case 1:
                DownloadsFragment downloadsFragment = (DownloadsFragment) this.owner;
                File file = (File) downloadsFragment.files.get(position);
                TextView textView = (TextView) view.findViewById(R.id.dl_name);
                TextView textView2 = (TextView) view.findViewById(R.id.dl_size);
                View findViewById = view.findViewById(R.id.dl_delete);
                textView.setText(FilesKt.getNameWithoutExtension(file));
                // Bytes are divided by 1024 twice and shown to one decimal place, so a
                // 1,572,864-byte file reads "1.5 MB".
                String stringPlus = String.format("%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(file.length() / 1024.0f / 1024.0f)}, 1));
                textView2.setText(stringPlus);
                view.setOnClickListener(new OfflinePlayClickListener(downloadsFragment, file));
                // The row and the delete view each get an OfflinePlayClickListener built with the
                // two arguments in opposite order, so Java calls two distinct constructor
                // overloads.
                findViewById.setOnClickListener(new OfflinePlayClickListener(file, downloadsFragment));
                return;
            default:
                TileHolder tileHolder = (TileHolder) holder;
                HubFragment hubFragment = (HubFragment) this.owner;
                Tile tile = (Tile) hubFragment.items.get(position);
                String string = tile.name;
                TextView textView3 = tileHolder.label;
                textView3.setText(string);
                // The tile kind is found by substring of the label: a label containing "Cerrar
                // sesión" is drawn in the error colour and gets the logout icon.
                boolean isLogout = StringsKt.contains(string, "Cerrar sesión", false);
                textView3.setTextColor(hubFragment.requireContext().getColor(isLogout ? R.color.err_red : R.color.txt_main));
                boolean isSearch = StringsKt.contains(string, "Buscar", false);
                ImageView imageView = tileHolder.icon;
                // The search check wins over the logout check, so a label containing both words
                // gets the search icon while still taking the error colour.
                if (isSearch) {
                    imageView.setImageResource(R.drawable.ic_search);
                } else if (!isLogout) {
                    String iconUrl = tile.icon;
                    // A remote icon is requested only for a non-empty URL, which is resolved
                    // through ApiClient first; an empty icon URL clears the ImageView.
                    if (iconUrl.length() > 0) {
                        com.bumptech.glide.Glide.RequestManager e = com.bumptech.glide.Glide.with(imageView);
                        ImageLoader imageLoader = ApiClient.CLIENT;
                        e.load(ApiClient.resolveUrl(iconUrl)).centerInside().into(imageView);
                    } else {
                        com.bumptech.glide.Glide.with(imageView).clear(imageView);
                    }
                } else {
                    imageView.setImageResource(R.drawable.ic_logout);
                }
                view.setOnFocusChangeListener(new FocusHighlightListener(1));
                view.setOnClickListener(new ActionClickListener(tile, 3, hubFragment));
                return;
        }
    }
}
