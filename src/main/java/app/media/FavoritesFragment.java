/*
 * Shows the user's favorites in the catalog layout under the title "FAVORITOS". The view setup
 * binds an adapter over the results list and the shared favorite ids, shows a loading status, then
 * requests /api/favorites and hands the reply to a FavoritesCallback of kind 0. The other override
 * requests /api/ligas/ids through a FavoritesCallback of kind 1.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.api.ApiClient;
import app.fragment.AppState;

public final class FavoritesFragment extends androidx.fragment.app.Fragment {
    public static final int TYPE_CONSTANT = 0;

    public final ArrayList results = new ArrayList<>();

    public TextView statusView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_catalog, viewGroup, false);
        return viewInflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ApiClient.get("/api/ligas/ids", new RefreshResponseCallback(this, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.cat_title)).setText("FAVORITOS");
        View statusFound = view.findViewById(R.id.cat_status);
        this.statusView = (TextView) statusFound;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.cat_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        LinkedHashSet favoriteIds = AppState.favoriteIds;
        FragmentItemHandler openHandler = new FragmentItemHandler(2, this);
        ArrayList arrayList = this.results;
        recyclerView.setAdapter(new MediaAdapter(arrayList, favoriteIds, openHandler));
        // The status line is made visible with its loading text before the request is sent.
        TextView textView = this.statusView;
        textView.setVisibility(0);
        TextView textView2 = this.statusView;
        textView2.setText("Cargando favoritos…");
        ApiClient.get("/api/favorites", new RefreshResponseCallback(this, 0));
    }
}
