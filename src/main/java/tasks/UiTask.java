/*
 * Shows a listing reply on the UI thread: kind 5 fills the catalog's poster grid from
 * /api/list, kind 8 fills the favourites grid from /api/favorites.
 */
package tasks;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiClient;
import app.fragment.AppState;
import app.media.CatalogFragment;
import app.media.FavoritesFragment;
import app.media.FragmentItemHandler;
import app.media.MediaAdapter;

/**
 * code is the HTTP status of the reply. A kind of 5 means the catalog, and any other kind means
 * favourites. The constructor chosen must agree with kind, because the fields are cast by kind
 * alone.
 */
public final class UiTask implements Runnable {
    public final Fragment fragment;
    public final int code;
    public final JSONObject body;
    public final int kind;

    public UiTask(int code, CatalogFragment fragment, JSONObject body, int kind) {
        this.fragment = fragment;
        this.code = code;
        this.body = body;
        this.kind = kind;
    }

    public UiTask(FavoritesFragment fragment, int code, JSONObject body, int kind) {
        this.fragment = fragment;
        this.code = code;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = fragment.getView();
        // When the view is gone the task returns before clearing results, so the old results stay
        // in place.
        if (view == null) return;
        boolean catalog = kind == 5;
        ArrayList results = catalog ? ((CatalogFragment) fragment).results : ((FavoritesFragment) fragment).results;
        TextView status = catalog ? ((CatalogFragment) fragment).statusView : ((FavoritesFragment) fragment).statusView;
        // Results are cleared before the status check, so a failed reply also empties the list.
        results.clear();
        if (code != 200 || !body.optBoolean("ok")) {
            // On failure the server's error text is shown, or a fixed fallback when none is given.
            // The status's visibility is left as it was.
            status.setText(body.optString("error", "No se pudo cargar"));
            return;
        }
        JSONArray items = ApiClient.optArray("items", body);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) results.add(item);
        }
        // The status is shown only for an empty list. Its text is set in every case, even while it
        // is hidden.
        status.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        status.setText(catalog ? "Carpeta vacía" : "Aún no tienes favoritos");
        RecyclerView grid = view.findViewById(R.id.cat_grid);
        if (catalog) {
            // Each catalog reply gets a fresh five-column layout manager and a new adapter. The
            // adapter is saved on the fragment so that UiRefreshTask kind 18 can redraw it later.
            // Favourites reuse whatever adapter the grid already has.
            grid.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 5));
            // Handler kind 0 sends taps to CatalogFragment.openItem, and AppState.favoriteIds goes
            // to the adapter along with the rows.
            MediaAdapter adapter = new MediaAdapter(results, AppState.favoriteIds, new FragmentItemHandler(0, fragment));
            ((CatalogFragment) fragment).adapter = adapter;
            grid.setAdapter(adapter);
        } else if (grid.getAdapter() != null) {
            grid.getAdapter().notifyDataSetChanged();
        }
    }
}
