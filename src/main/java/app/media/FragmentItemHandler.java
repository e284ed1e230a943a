/*
 * The app's item handlers handed to lists and loaders: kind 0 opens a catalog item, kind 1
 * repopulates continue watching, kinds 2 (favourites) and 3 (search) open the item's details.
 */
package app.media;

import androidx.fragment.app.Fragment;

import com.torratia.monkeytv.MainActivity;

import org.json.JSONObject;

import app.nav.Screens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * For kinds 0, 2 and 3, value must be a JSONObject, and fragment must match the cast in its
 * branch. Kind 1 ignores value.
 */
public final class FragmentItemHandler implements Function1<Object, Unit> {
    public final int kind;
    public final Fragment fragment;

    public FragmentItemHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                CatalogFragment.openItem((CatalogFragment) fragment, (JSONObject) value);
                break;
            case 1:
                ContinueWatchingFragment.populate((ContinueWatchingFragment) fragment);
                break;
            default: {
                JSONObject item = (JSONObject) value;
                // If the fragment is detached or hosted by another activity, the click does
                // nothing.
                if (!(fragment.getActivity() instanceof MainActivity)) break;
                // The capitalised key is read first and the lower-case one is the fallback, so
                // both item shapes open. Date and ImdbId have no lower-case fallback, and
                // imdbScore is always passed empty.
                String title = item.optString("Title", item.optString("title", ""));
                // Search results use the type chosen on the search screen, while favourites use
                // each item's mediaType, defaulting to movie. The details screen opens as a series
                // whenever that type contains "series".
                String type = kind == 3 ? ((SearchFragment) fragment).type : item.optString("mediaType", "movie");
                ((MainActivity) fragment.getActivity()).openScreen(Screens.newDetails(title,
                        item.optString("Url", item.optString("url", "")), item.optString("Image", item.optString("image", "")),
                        type.contains("series"), item.optString("Date", ""), item.optString("ImdbId", ""), ""), title);
            }
        }
        // Unit.INSTANCE is returned to satisfy the Function1 contract, so the handler can stand in
        // for a Kotlin lambda.
        return Unit.INSTANCE;
    }
}
