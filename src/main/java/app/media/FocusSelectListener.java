/*
 * Records which position gained focus by writing index into the first slot of the fragment's
 * focusedIndex array; losing focus leaves the stored value unchanged.
 */
package app.media;

import android.view.View;

public final class FocusSelectListener implements View.OnFocusChangeListener {
    public final int kind;

    public final ContinueWatchingFragment fragment;

    public final int index;

    /**
     * The constructor takes fragment, index, kind in that order, and both kinds behave the same.
     */
    public FocusSelectListener(ContinueWatchingFragment continueWatchingFragment, int i, int i2) {
        this.kind = i2;
        this.fragment = continueWatchingFragment;
        this.index = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                if (z) {
                    this.fragment.selectedIndex[0] = this.index;
                }
                break;
            default:
                if (z) {
                    this.fragment.selectedIndex[0] = this.index;
                }
                break;
        }
    }
}
