/* Scrolls a horizontal row so the focused view shows whole, with a margin in pixels. */
package app.receiver;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class FocusScrollRunnable implements Runnable {
    public final HorizontalScrollView scrollView;
    public final int margin;
    public final View view;

    public FocusScrollRunnable(HorizontalScrollView scrollView, int margin, View view) {
        this.scrollView = scrollView;
        this.margin = margin;
        this.view = view;
    }

    @Override
    public void run() {
        // left is the view's left edge minus the margin. right is how far the view's right edge
        // plus the margin runs past the visible width. With width 1000, margin 20 and a view
        // spanning 1100 to 1300 at scrollX 0, right is 320, so the row scrolls to 320. A view
        // spanning 50 to 250 at scrollX 100 gives left 30, so the row scrolls back to 30. The
        // Math.max call keeps the target from going below 0.
        int left = view.getLeft() - margin;
        int right = view.getRight() + margin - scrollView.getWidth();
        if (left < scrollView.getScrollX()) scrollView.smoothScrollTo(Math.max(0, left), 0);
        else if (right > scrollView.getScrollX()) scrollView.smoothScrollTo(right, 0);
    }
}
