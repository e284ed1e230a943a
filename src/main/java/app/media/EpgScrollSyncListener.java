/*
 * Keeps the EPG grid rows scrolled together. When a row's horizontal scroll view moves, the
 * listener stores the new x in the fragment's currentTab. It then scrolls every other visible row
 * of the ltv_list RecyclerView to the same x. Rows bound later pick up the same value through
 * ScrollRestoreRunnable.
 */
package app.media;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

public final class EpgScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {

    public final HorizontalScrollView scrollView;

    public final LiveTvFragment fragment;

    public EpgScrollSyncListener(HorizontalScrollView horizontalScrollView, LiveTvFragment liveTvFragment) {
        this.scrollView = horizontalScrollView;
        this.fragment = liveTvFragment;
    }

    @Override
    public final void onScrollChanged() {
        HorizontalScrollView horizontalScrollView = this.scrollView;
        int scrollX = horizontalScrollView.getScrollX();
        LiveTvFragment liveTvFragment = this.fragment;
        // A scroll caused by this sync reports an x that already equals currentTab, so it stops
        // here instead of spreading again.
        if (scrollX == liveTvFragment.currentTab) {
            return;
        }
        liveTvFragment.currentTab = scrollX;
        View view = liveTvFragment.getView();
        RecyclerView recyclerView = view != null ? (RecyclerView) view.findViewById(R.id.ltv_list) : null;
        // When there is no view or no list, only the offset is stored.
        if (recyclerView == null) {
            return;
        }
        // Keep every visible EPG row at the same horizontal position
        int childCount = recyclerView.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            HorizontalScrollView rowScrollView = (HorizontalScrollView) recyclerView.getChildAt(i2)
                    .findViewById(R.id.epg_row_scroll);
            // Skips rows without an EPG scroll view, the row that started the scroll, and rows
            // that are already at the target x.
            if (rowScrollView != null && rowScrollView != horizontalScrollView && rowScrollView.getScrollX() != scrollX) {
                rowScrollView.scrollTo(scrollX, 0);
            }
        }
    }
}
