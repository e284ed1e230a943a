/*
 * Stand-in for media3's PlayerView (not served here): a frame that holds the player, a
 * subtitle view and the controls, which show for a while after a key and then hide.
 */
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import u2.h0_2;
import u2.w_2;
import x0.g0_2;

public class PlayerView extends FrameLayout {
    /** The controls. */
    public final w_2 w;
    private final View controls;
    private final SubtitleView subtitleView;
    private g0_2 player;
    private int controllerShowTimeoutMs = 5000;
    private h0_2 visibilityListener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new SubtitleView(context, null);
        addView(subtitleView);
        controls = new View(context);
        controls.setVisibility(GONE);
        addView(controls);
        w = new w_2(controls);
    }

    public void setPlayer(g0_2 player) {
        this.player = player;
    }

    public g0_2 getPlayer() {
        return player;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
        controllerShowTimeoutMs = timeoutMs;
    }

    public void setControllerVisibilityListener(h0_2 listener) {
        visibilityListener = listener;
    }

    /** Whether the controls should stay until hidden. */
    public boolean e() {
        return player == null || !player.f();
    }

    /** Shows the controls; unless told to stay, they hide after the timeout. */
    public void f(boolean stay) {
        controls.setVisibility(VISIBLE);
        removeCallbacks(hide);
        if (!stay && controllerShowTimeoutMs > 0) postDelayed(hide, controllerShowTimeoutMs);
    }

    private final Runnable hide = this::hideController;

    private void hideController() {
        w.g();
    }
}
