/*
 * Runnable, posted to a horizontal scroll view, that scrolls it to the fragment's currentTab.
 * currentTab is the x offset shared by the EPG header and channel rows, and EpgScrollSyncListener
 * keeps it up to date. Both modes perform the same scroll.
 */
package app.media;

import android.widget.HorizontalScrollView;

public final class ScrollRestoreRunnable implements Runnable {

    public final int mode;

    public final HorizontalScrollView scrollView;

    public final LiveTvFragment fragment;

    public ScrollRestoreRunnable(HorizontalScrollView horizontalScrollView, LiveTvFragment liveTvFragment, int i2) {
        this.mode = i2;
        this.scrollView = horizontalScrollView;
        this.fragment = liveTvFragment;
    }

    @Override
    public final void run() {
        int i2 = this.mode;
        HorizontalScrollView horizontalScrollView = this.scrollView;
        LiveTvFragment liveTvFragment = this.fragment;
        switch (i2) {
            case 0:
                // Runs after layout because it is posted, and HorizontalScrollView.scrollTo clamps
                // the offset to the row's content width.
                horizontalScrollView.scrollTo(liveTvFragment.currentTab, 0);
                return;
            default:
                horizontalScrollView.scrollTo(liveTvFragment.currentTab, 0);
                return;
        }
    }
}
