/*
 * Moves focus to one row of a RecyclerView. Callers post it to the list so that it runs after the
 * pending layout, when the row's holder can exist. Modes 0, 1 and every value other than 2 behave
 * identically, and the live TV screen passes 1 and 3.
 */
package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusRequestRunnable implements Runnable {
    // 2 focuses the second row, every other mode the first one
    public final int mode;
    public final RecyclerView recycler;

    public FocusRequestRunnable(RecyclerView recycler, int mode) {
        this.mode = mode;
        this.recycler = recycler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int i = DetailsFragment.defaultSeasonIndex;
                // findViewHolderForAdapterPosition returns null when that position is not
                // currently laid out, for example with an empty adapter. In that case focus stays
                // where it was.
                RecyclerView.ViewHolder holder = this.recycler.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    View item = holder.itemView;
                    if (item != null) item.requestFocus();
                }
                break;
            }
            case 1: {
                int i = LiveTvFragment.INITIAL_TAB;
                RecyclerView recycler = this.recycler;
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    View item = holder.itemView;
                    if (item != null) item.requestFocus();
                }
                break;
            }
            case 2: {
                int i = LiveTvFragment.INITIAL_TAB;
                // Position 1 needs at least two items. With a single row the lookup yields null
                // and nothing is focused.
                RecyclerView.ViewHolder holder = this.recycler.findViewHolderForAdapterPosition(1);
                if (holder != null) {
                    View item = holder.itemView;
                    if (item != null) item.requestFocus();
                }
                break;
            }
            default: {
                int i = LiveTvFragment.INITIAL_TAB;
                RecyclerView.ViewHolder holder = this.recycler.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    View item = holder.itemView;
                    if (item != null) item.requestFocus();
                }
                break;
            }
        }
    }
}
