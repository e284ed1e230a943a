/*
 * Handles clicks on the player screen's buttons, and the action code picks what a click does:
 * retry after an error, close the activity, or open the audio or subtitle picker. The retry clears
 * startPct and liveStage before resolveAndPlay(true), so PlayerPlaybackListener's limit of two
 * automatic refetches counts afresh.
 */
package app.player.callbacks;

import android.view.View;

import com.torratia.monkeytv.player.PlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                View overlay = playerActivity.errorOverlay;
                overlay.setVisibility(8);
                playerActivity.startPct = 0;
                playerActivity.liveStage = 0;
                playerActivity.resolveAndPlay(true);
                return;
            case 1:
                playerActivity.finish();
                return;
            case 2:
                playerActivity.finish();
                return;
            case 3:
                // Controls are shown before the picker opens. The ints 1 and 3 are the same group
                // type codes that the audio check and the subtitle logging in this package filter
                // on.
                playerActivity.showControls();
                playerActivity.showTrackPicker(1, "Pista de audio");
                return;
            default:
                playerActivity.showControls();
                playerActivity.showTrackPicker(3, "Subtítulos");
                return;
        }
    }
}
