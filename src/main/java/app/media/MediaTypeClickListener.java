/*
 * Switches a SearchFragment between movie and series search when one of its two type tabs is
 * clicked.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

public final class MediaTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchFragment owner;
    public final TextView typeTabA;
    public final TextView typeTabB;

    public MediaTypeClickListener(int i, TextView textView, TextView textView2, SearchFragment searchFragment) {
        this.mode = i;
        this.owner = searchFragment;
        this.typeTabA = textView;
        this.typeTabB = textView2;
    }

    @Override
    public final void onClick(View it) {
        // Mode 0 sets the type to "movie" and any other mode sets "series". Both then pass the two
        // tabs and the fragment to updateTypeChips so the tab styling follows the new type.
        switch (this.mode) {
            case 0:
                int i = SearchFragment.TYPE_CONSTANT;
                this.owner.type = "movie";
                SearchFragment.updateTypeChips(this.typeTabA, this.owner, this.typeTabB);
                return;
            default:
                int i2 = SearchFragment.TYPE_CONSTANT;
                this.owner.type = "series";
                SearchFragment.updateTypeChips(this.typeTabA, this.owner, this.typeTabB);
                return;
        }
    }
}
