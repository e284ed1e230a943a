/*
 * Click handler that forwards a fixed tab index and the screen's root view to
 * DetailsFragment.selectSeason. The clicked view itself is not used.
 */
package app.media;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final DetailsFragment fragment;
    public final int tabIndex;
    public final View rootView;

    public TabClickListener(DetailsFragment fragment, int tabIndex, View rootView) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        int i = DetailsFragment.defaultSeasonIndex;
        DetailsFragment fragment = this.fragment;
        View rootView = this.rootView;
        fragment.selectSeason(rootView, this.tabIndex);
    }
}
