/*
 * Dispatches clicks on the media screens by a numeric kind, casting target and payload to whatever
 * that kind expects. Kind 0 resumes a history entry in the player, kind 1 posts the details
 * screen's item to the favorites endpoint, and kind 2 plays an episode described by a JSON object.
 * Kind 3 handles a hub tile, either logging out or opening a section in MainActivity, and any
 * other kind plays a live channel. A JSONException thrown while building requests escapes
 * unchecked.
 */
package app.media;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torratia.monkeytv.MainActivity;
import com.torratia.monkeytv.R;

import java.util.Locale;
import java.util.Objects;

import app.api.ApiClient;
import app.api.ForwardCallback;
import app.fragment.AppState;
import app.nav.Screens;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Target and payload must be of the types that branch casts to,
     * or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object payload = this.payload;
        try {
            switch (this.kind) {
                case 0:
                    ContinueWatchingFragment continueWatchingFragment = (ContinueWatchingFragment) target;
                    HistoryEntry historyEntry = (HistoryEntry) payload;
                    // This resumes from history with a final argument of false, while the live
                    // channel branch passes true.
                    Screens.startPlayer(continueWatchingFragment.requireContext(), historyEntry.title, historyEntry.mediaUrl, historyEntry.image, historyEntry.mediaType, false);
                    return;
                case 1:
                    DetailsFragment detailsFragment = (DetailsFragment) target;
                    View rootView = (View) payload;
                    TextView favoriteView = (TextView) rootView.findViewById(R.id.det_fav);
                    Object client = ApiClient.CLIENT;
                    // The favorite record sends the item type as the string series or movie,
                    // chosen by the fragment's isSeries flag.
                    String mediaType = detailsFragment.isSeries ? "series" : "movie";
                    String mediaUrl = detailsFragment.url;
                    String title = detailsFragment.title;
                    String image = detailsFragment.imageUrl;
                    FavoriteHistoryCallback favoriteCallback = new FavoriteHistoryCallback(detailsFragment, 3, favoriteView);
                    JSONObject favorite = new JSONObject().put("mediaType", mediaType).put("mediaUrl", mediaUrl).put("title", title).put("image", image);
                    // The favorite is posted asynchronously, so nothing changes on screen here.
                    // The response goes through ForwardCallback to a callback built with the
                    // fragment and the favorite label view.
                    ApiClient.request("POST", "/api/favorites", favorite, new ForwardCallback(favoriteCallback, 1));
                    return;
                case 2:
                    JSONObject episode = (JSONObject) target;
                    DetailsFragment episodeFragment = (DetailsFragment) payload;
                    // The capitalised key is tried before the lowercase one. For example,
                    // {"title":"Ep 2"} gives Ep 2, and an episode with neither key falls back to
                    // the fragment's title.
                    String episodeTitle = episode.optString("Title", episode.optString("title", episodeFragment.title));
                    String episodeUrl = episode.optString("Url", episode.optString("url", ""));
                    // An episode with neither Url nor url yields the empty string, and then the
                    // click does nothing.
                    if (episodeUrl.length() > 0) {
                        episodeFragment.launchPlayer(episodeTitle, episodeUrl, episodeFragment.imageUrl, false);
                        return;
                    }
                    return;
                case 3:
                    Tile tile = (Tile) target;
                    HubFragment hubFragment = (HubFragment) payload;
                    // Only a local tile with exactly this name logs out. A non-local tile with the
                    // same name falls through to section navigation.
                    if (tile.local && Objects.equals(tile.name, "Cerrar sesión")) {
                        Activity activity = hubFragment.getActivity();
                        // If the host is not a MainActivity, the click is ignored in both the
                        // logout and the navigation paths.
                        if (!(activity instanceof MainActivity)) {
                            activity = null;
                        }
                        if (activity != null) {
                            ((MainActivity) activity).logout();
                            return;
                        }
                        return;
                    }
                    Activity hostActivity = hubFragment.getActivity();
                    if (!(hostActivity instanceof MainActivity)) {
                        hostActivity = null;
                    }
                    if (hostActivity != null) {
                        String name = tile.name;
                        String path = tile.path;
                        // The tile name is written to shared state before navigating, for every
                        // tile, the fixed sections included.
                        AppState.moviesFolder = name;
                        Fragment section;
                        String sectionTitle;
                        // Fixed sections are matched by exact tile name, with two accepted
                        // spellings each for search and live TV. Any other name becomes a catalog
                        // section built from the tile's name and path.
                        switch (name) {
                            case "Descargas":
                                section = new DownloadsFragment();
                                sectionTitle = "DESCARGAS";
                                break;
                            case "Favoritos":
                                section = new FavoritesFragment();
                                sectionTitle = "FAVORITOS";
                                break;
                            case "Buscar":
                            case "Búsqueda":
                                section = new SearchFragment();
                                sectionTitle = "BUSCAR";
                                break;
                            case "LiveTV":
                            case "TV en Vivo":
                                section = new LiveTvFragment();
                                sectionTitle = "TV EN VIVO";
                                break;
                            default:
                                int typeConstant = CatalogFragment.TYPE_CONSTANT;
                                section = Screens.newCatalog(name, path);
                                // Locale.ROOT makes the upper-casing independent of the device
                                // language. For example, a tile named Acción is titled ACCIÓN.
                                sectionTitle = name.toUpperCase(Locale.ROOT);
                                break;
                        }
                        ((MainActivity) hostActivity).openScreen(section, sectionTitle);
                        return;
                    }
                    return;
                default:
                    LiveTvFragment liveTvFragment = (LiveTvFragment) target;
                    Channel channel = (Channel) payload;
                    // A live channel is launched with no image and the type channel, and passes
                    // true where the history branch passes false.
                    Screens.startPlayer(liveTvFragment.requireContext(), channel.title, channel.url, "", "channel", true);
                    return;
            }
        } catch (JSONException e) {
            // The caught JSONException is rethrown as it is, so the click fails loudly instead of
            // being swallowed.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as a click callback cannot.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
