/*
 * Focus handler for the two type chips. On any focus change it calls
 * SearchFragment.updateTypeChips with both chips and the fragment, whichever chip triggered it.
 * The mode value is stored, but both branches make the same call, and neither the changed view nor
 * hasFocus is read.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

public final class TabFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final TextView chipView;
    public final SearchFragment fragment;
    public final TextView otherView;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        TextView other = this.otherView;
        TextView chip = this.chipView;
        SearchFragment frag = this.fragment;
        switch (this.mode) {
            case 0: {
                int i = SearchFragment.TYPE_CONSTANT;
                SearchFragment.updateTypeChips(chip, frag, other);
                break;
            }
            default: {
                int i = SearchFragment.TYPE_CONSTANT;
                SearchFragment.updateTypeChips(chip, frag, other);
                break;
            }
        }
    }

    public TabFocusListener(int mode, TextView chipView, TextView otherView, SearchFragment fragment) {
        this.mode = mode;
        this.chipView = chipView;
        this.fragment = fragment;
        this.otherView = otherView;
    }
}
