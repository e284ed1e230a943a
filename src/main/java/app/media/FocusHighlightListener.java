/*
 * Switches between focused and normal backgrounds as focus changes. Modes 1 and 2 also animate the
 * view's scale, and every mode other than 0, 1 and 2 uses chip styling.
 */
package app.media;

import android.view.View;

import com.torratia.monkeytv.R;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    // 0: card background, 1 and 2: scaled card, other: chip
    public final int mode;

    public FocusHighlightListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // f defaults to 1.0, so losing focus scales the view back to its normal size.
        float f = 1.0f;
        int i = R.drawable.bg_card;
        switch (this.mode) {
            case 0:
                if (z) {
                    i = R.drawable.bg_card_focused;
                }
                view.setBackgroundResource(i);
                return;
            case 1:
                if (z) {
                    // Focus enlarges mode 1 views by 8% and mode 2 views by 7%, each animation
                    // lasting 140 milliseconds.
                    f = 1.08f;
                }
                view.animate().scaleX(f).scaleY(f).setDuration(140L).start();
                view.setBackgroundResource(z ? R.drawable.bg_card_focused : R.drawable.bg_card);
                return;
            case 2:
                if (z) {
                    f = 1.07f;
                }
                view.animate().scaleX(f).scaleY(f).setDuration(140L).start();
                view.setBackgroundResource(z ? R.drawable.bg_card_focused : R.drawable.bg_card);
                return;
            default:
                int i2 = SearchFragment.TYPE_CONSTANT;
                // These modes use the chip-focused and secondary-button backgrounds, with no
                // scaling.
                view.setBackgroundResource(z ? R.drawable.bg_chip_focused : R.drawable.bg_button_sec);
                return;
        }
    }
}
