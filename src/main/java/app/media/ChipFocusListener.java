/*
 * Styles one season chip as focus moves. A focused chip always gets the focused background. An
 * unfocused chip gets the active background only when the fragment's selectedSeason equals its
 * chipIndex, otherwise the plain one. The chip also scales up slightly while focused.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.R;

public final class ChipFocusListener implements View.OnFocusChangeListener {
    public final DetailsFragment fragment;
    public final int chipIndex;
    public final TextView chipView;

    public ChipFocusListener(DetailsFragment fragment, int chipIndex, TextView chipView) {
        this.fragment = fragment;
        this.chipIndex = chipIndex;
        this.chipView = chipView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = DetailsFragment.defaultSeasonIndex;
        DetailsFragment fragment = this.fragment;
        TextView chipView = this.chipView;
        boolean isActive = (fragment.selectedSeason == this.chipIndex);
        int drawableRes = hasFocus
                ? R.drawable.bg_chip_focused
                : (isActive ? R.drawable.bg_chip_active : R.drawable.bg_chip);
        chipView.setBackgroundResource(drawableRes);
        // Gaining focus grows the chip by 8% over 120 ms, and losing focus animates it back to its
        // natural size.
        float scale = hasFocus ? 1.08f : 1.0f;
        chipView.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
    }
}
