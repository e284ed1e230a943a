/*
 * Lists one catalog folder and decides what happens when an item in it is picked. The view setup
 * reads the title and path arguments, shows a loading status and calls ApiClient.listFiles for
 * that path, with a CatalogCallback of kind 1 taking the reply. openItem sends a picked JSON item
 * to the player, the continue-watching screen, a details screen or a nested catalog. It reads the
 * loaded, path and title fields, so it expects the view setup to have filled path and title.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torratia.monkeytv.MainActivity;
import com.torratia.monkeytv.R;

import app.api.ApiClient;
import app.fragment.AppState;
import app.nav.Screens;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class CatalogFragment extends androidx.fragment.app.Fragment {
    public static final int TYPE_CONSTANT = 0;

    public MediaAdapter adapter;
    public TextView statusView;

    /**
     * When true, every item that reaches the folder decision in openItem opens as a folder and the
     * heuristics are skipped.
     */
    public boolean loaded;
    public String path = "";
    public String title = "";
    public final ArrayList results = new ArrayList<>();

    public static final void openItem(CatalogFragment catalogFragment, JSONObject jSONObject) {
        // Each field is read under its capitalized key first and then its lower-case key; an item
        // with no URL under either key is ignored.
        String url = jSONObject.optString("Url", jSONObject.optString("url", ""));
        if (url.length() == 0) {
            return;
        }
        String rawTitle = jSONObject.optString("Title", jSONObject.optString("title", "Sin título"));
        // Drop a leading "R:" marker (optionally followed by a number in parentheses)
        Pattern prefixPattern = Pattern.compile("^\\s*R\\s*:\\s*(?:\\(\\d+\\))?\\s*", 66);
        String withoutPrefix = prefixPattern.matcher(rawTitle).replaceAll("");
        String itemTitle = StringsKt.trim((CharSequence) withoutPrefix).toString();
        String image = jSONObject.optString("Image", jSONObject.optString("image", ""));
        // This check runs before any title test, so an .m3u8 item starts the player as a channel
        // even if its title says continue watching.
        if (StringsKt.contains(url, ".m3u8", true)) {
            Context context = catalogFragment.requireContext();
            Screens.startPlayer(context, itemTitle, url, image, "channel", true);
            return;
        }
        boolean isSeasons = StringsKt.contains(url, "temporadas.php", true);
        Pattern continuePattern = Pattern.compile("continuar\\s+viendo", 66);
        boolean isContinueWatching = continuePattern.matcher(itemTitle).find();
        if (isContinueWatching) {
            String section = StringsKt.contains(AppState.moviesFolder, "Series", false) ? "series" : "movies";
            androidx.fragment.app.FragmentActivity host = catalogFragment.getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                androidx.fragment.app.Fragment continueWatchingFragment = new ContinueWatchingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("section", section);
                continueWatchingFragment.setArguments(bundle);
                mainActivity.openScreen(continueWatchingFragment, "CONTINUAR VIENDO");
            }
            return;
        }
        // Decide whether the item is a folder to browse or a title to show details for
        boolean openAsFolder = catalogFragment.loaded;
        // The heuristics run only when loaded is false, and only for a non-empty link without
        // temporadas.php, with no playable pattern and none of the IMDb or rating keys; anything
        // else leaves the item as a title.
        if (!openAsFolder) {
            String link = StringsKt.trim((CharSequence) jSONObject.optString("Url", jSONObject.optString("url", ""))).toString();
            if (link.length() != 0 && !StringsKt.contains(link, "temporadas.php", true)) {
                Pattern playablePattern = Pattern.compile("redirect\\d?\\.php|token\\.php|trailer\\.php|\\.m3u8", 66);
                if (!playablePattern.matcher(link).find() && !jSONObject.has("ImdbId") && !jSONObject.has("imdb_id")
                        && !jSONObject.has("ImdbScore") && !jSONObject.has("Rating")
                        && !jSONObject.has("RatingImdb")) {
                    String poster = StringsKt.trim((CharSequence) jSONObject.optString("Image", jSONObject.optString("image", ""))).toString();
                    boolean hasPoster;
                    // A poster counts only when it starts with http or /api/ and names no
                    // placeholder; an image path containing folder or publi_main counts as no
                    // poster.
                    if (poster.length() > 0
                            && (StringsKt.startsWith(poster, "http", false) || StringsKt.startsWith(poster, "/api/", false))) {
                        Pattern placeholderPattern = Pattern.compile("sin[-_ ]?poster|folder|placeholder|publi_main|app_icon", 66);
                        hasPoster = !placeholderPattern.matcher(poster).find();
                    } else {
                        hasPoster = false;
                    }
                    Pattern menuPattern = Pattern.compile("submenus?|category|categorias|genres?|genero|anios?|ano|letra|alfabeto", 66);
                    boolean isMenu = menuPattern.matcher(link).find();
                    // A .php link becomes a folder when it lacks a real poster or looks like a
                    // menu. For example, genero.php with a valid /api/ poster still opens as a
                    // folder because genero matches the menu pattern.
                    if ((!hasPoster || isMenu) && StringsKt.contains(link, ".php", true)) {
                        openAsFolder = true;
                    }
                }
            }
        }
        if (!openAsFolder) {
            Pattern recentPathPattern = Pattern.compile("ultimos=1|reciente|seriesnuevas", 66);
            boolean isRecent;
            // Recent means the catalog path has a marker such as ultimos=1, or the catalog title
            // has a word stem such as nuev; e.g. a title "Nuevas películas" matches nuev.
            if (!recentPathPattern.matcher(catalogFragment.path).find()) {
                Pattern recentTitlePattern = Pattern.compile("agregad|recien|nuev|ultim", 66);
                isRecent = recentTitlePattern.matcher(catalogFragment.title).find();
            } else {
                isRecent = true;
            }
            // && binds tighter than ||, so a seasons link always counts as a series. Any other
            // item is a series only in a non-recent catalog while the movies folder contains
            // "Series"; with that folder, items in a catalog titled "Nuevos estrenos" open as
            // movies.
            boolean isSeries = isSeasons || !isRecent && StringsKt.contains(AppState.moviesFolder, "Series", false);
            androidx.fragment.app.FragmentActivity host = catalogFragment.getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity == null) {
                return;
            }
            String date = jSONObject.optString("Date", jSONObject.optString("date", ""));
            String imdbId = jSONObject.optString("ImdbId", jSONObject.optString("imdb_id", ""));
            String imdbScore = jSONObject.optString("ImdbScore", "");
            androidx.fragment.app.Fragment details = Screens.newDetails(itemTitle, url, image, isSeries, date, imdbId, imdbScore);
            mainActivity.openScreen(details, itemTitle);
            return;
        }
        androidx.fragment.app.FragmentActivity host = catalogFragment.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity == null) {
            return;
        }
        androidx.fragment.app.Fragment next;
        // A seasons link classed as a folder opens a series details screen with empty date and
        // IMDb fields; any other folder opens a new catalog whose path is the item URL.
        if (isSeasons) {
            next = Screens.newDetails(itemTitle, url, image, true, "", "", "");
        } else {
            next = Screens.newCatalog(itemTitle, url);
        }
        mainActivity.openScreen(next, itemTitle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_catalog, viewGroup, false);
        return viewInflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests /api/ligas/ids through a CatalogCallback of kind 0, separate from the listing
        // request made in the view setup.
        ApiClient.get("/api/ligas/ids", new DownloadsResponseCallback(this, 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults are "Catálogo" and an empty path; both are stored before listing because
        // openItem reads them for its recency test.
        String titleArgument = requireArguments().getString("title", "Catálogo");
        this.title = titleArgument;
        String pathArgument = requireArguments().getString("path", "");
        this.path = pathArgument;
        View statusFound = view.findViewById(R.id.cat_status);
        this.statusView = (TextView) statusFound;
        ((TextView) view.findViewById(R.id.cat_title)).setText(this.title);
        TextView textView = this.statusView;
        textView.setVisibility(0);
        TextView textView2 = this.statusView;
        textView2.setText("Cargando…");
        ApiClient.listFiles(this.path, new DownloadsResponseCallback(this, 1));
    }
}
