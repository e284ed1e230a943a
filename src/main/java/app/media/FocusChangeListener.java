/*
 * Reacts to focus changes on the live TV screen, with the kind chosen at construction selecting a
 * tab pair, a category chip or a channel card. Every branch reads state from the owning
 * LiveTvFragment, so the chip branch always reflects the fragment's current filter text.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.R;

import java.util.Objects;


public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object view;
    public final Object extra;
    public final LiveTvFragment owner;

    public FocusChangeListener(Object view, Object extra, LiveTvFragment owner, int kind) {
        this.kind = kind;
        this.view = view;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * This is shorthand for kind 0, the tab pair case.
     */
    public FocusChangeListener(View view, LiveTvFragment owner, View extra) {
        this.kind = 0;
        this.view = view;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LiveTvFragment liveTvFragment = this.owner;
        Object extra = this.extra;
        Object target = this.view;
        switch (this.kind) {
            case 0:
                View tabView = (View) target;
                View otherTabView = (View) extra;
                int initialTab = LiveTvFragment.INITIAL_TAB;
                LiveTvFragment.updateChipBackground(tabView, liveTvFragment, otherTabView);
                return;
            case 1:
                TextView chip = (TextView) target;
                String category = (String) extra;
                int chipTab = LiveTvFragment.INITIAL_TAB;
                // Focus outranks selection. A chip that currently has focus gets the focused
                // background; otherwise a chip whose category equals the fragment's filterText is
                // shown as active, and any other chip is plain. The chip's own hasFocus is read
                // rather than the callback argument.
                chip.setBackgroundResource(chip.hasFocus() ? R.drawable.bg_chip_focused : Objects.equals(category, liveTvFragment.filterText) ? R.drawable.bg_chip_active : R.drawable.bg_chip);
                return;
            default:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                TextView cardText = (TextView) extra;
                ChannelEpgAdapter.applyFocusStyle(holder, cardText, liveTvFragment, hasFocus);
                if (hasFocus) {
                    // On gaining focus, the card's full rectangle in its own coordinates is
                    // requested on screen, so a scrolling list brings the card into view. Passing
                    // false does not force an immediate jump.
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
                    return;
                }
                return;
        }
    }
}
