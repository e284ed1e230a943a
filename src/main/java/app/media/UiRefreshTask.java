/*
 * Small UI-thread tasks: kinds 18 and 19 redraw the catalog's and favourites' grids after the
 * liga ids changed; kind 9 tells a broadcast listener.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import app.receiver.BroadcastListener;

/**
 * The type of target depends on kind: kind 18 expects a CatalogFragment, kind 19 a
 * FavoritesFragment, and every other kind a BroadcastListener.
 */
public final class UiRefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiRefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                CatalogFragment fragment = (CatalogFragment) target;
                // Only rebinding happens here, with the same rows; a catalog whose grid has not
                // been built yet is skipped.
                if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                FavoritesFragment fragment = (FavoritesFragment) target;
                // Once the favourites view is destroyed there is nothing to redraw. The grid is
                // looked up by cat_grid, the same id the catalog uses.
                if (fragment.getView() == null) return;
                RecyclerView grid = fragment.getView().findViewById(R.id.cat_grid);
                if (grid.getAdapter() != null) grid.getAdapter().notifyDataSetChanged();
                return;
            }
            // This branch handles every kind other than 18 and 19, not just 9.
            default:
                ((BroadcastListener) target).onBroadcast();
        }
    }
}
