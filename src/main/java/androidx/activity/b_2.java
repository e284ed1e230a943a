/*
 * Small UI-thread tasks: kinds 18 and 19 redraw the catalog's and favourites' grids after the
 * liga ids changed; kind 9 tells a broadcast listener.
 */
package androidx.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import app.media.CatalogFragment;
import app.media.FavoritesFragment;
import app.receiver.BroadcastListener;

public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                CatalogFragment fragment = (CatalogFragment) target;
                if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                FavoritesFragment fragment = (FavoritesFragment) target;
                if (fragment.getView() == null) return;
                RecyclerView grid = fragment.getView().findViewById(R.id.cat_grid);
                if (grid.getAdapter() != null) grid.getAdapter().notifyDataSetChanged();
                return;
            }
            default:
                ((BroadcastListener) target).onBroadcast();
        }
    }
}
