/* Posted after a list is filled: focuses the item at the remembered index. */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class FocusIndexRunnable implements Runnable {
    public final RecyclerView list;
    public final int index;
    public final Fragment fragment;
    public final int kind;

    public FocusIndexRunnable(RecyclerView list, int index, Fragment fragment, int kind) {
        this.list = list;
        this.index = index;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The holder is null when the position has not been laid out yet, and the view is null
        // once the fragment's view is destroyed. In either case nothing takes focus.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        if (holder != null && fragment.getView() != null) holder.itemView.requestFocus();
    }
}
