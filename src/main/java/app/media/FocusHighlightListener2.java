/*
 * Focus listener for EPG grid cells. A focused cell gets the episode-focused background, and on
 * losing focus it returns to bg_chip for gaps or bg_card for programmes, the same backgrounds
 * createEpgCell sets. On gaining focus it posts a FocusScrollRunnable to the row's scroll view
 * with the value 24 and the focused view.
 */
package app.media;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.torratia.monkeytv.R;

import app.receiver.FocusScrollRunnable;

public final class FocusHighlightListener2 implements View.OnFocusChangeListener {

    public final boolean isGap;

    public final HorizontalScrollView scrollView;

    public FocusHighlightListener2(boolean z, HorizontalScrollView horizontalScrollView) {
        this.isGap = z;
        this.scrollView = horizontalScrollView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        view.setBackgroundResource(z ? R.drawable.bg_episode_focused : this.isGap ? R.drawable.bg_chip : R.drawable.bg_card);
        // The scroll is posted rather than run inline, so it happens after the focus change has
        // been handled.
        if (z) {
            HorizontalScrollView horizontalScrollView = this.scrollView;
            horizontalScrollView.post(new FocusScrollRunnable(horizontalScrollView, 24, view));
        }
    }
}
