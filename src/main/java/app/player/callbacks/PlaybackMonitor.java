/*
 * A Runnable that reschedules itself every 5 s on the activity's handler. Action 0 saves on-demand
 * progress, and any other action watches a live stream for stalls. The watchdog keeps its state in
 * activity fields: lastSeekMs and lastSaveMs hold the previous sample, retryCount counts stalled
 * samples in a row, and errorCount counts healthy samples in a row.
 */
package app.player.callbacks;

import android.os.SystemClock;

import com.torratia.monkeytv.player.PlayerActivity;

import s0.c0_2;

import x0.d1_2;
import x0.g0_2;

public final class PlaybackMonitor implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlaybackMonitor(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                g0_2 player = playerActivity.player;
                // Periodically saves the watch position of on-demand titles
                if (player != null && !playerActivity.isLive && player.f() && player.v() / 1000 > 5) {
                    playerActivity.saveProgress((int) (player.v() / 1000), player.A() > 0 ? (int) (player.A() / 1000) : 0);
                }
                // The task reposts itself even when nothing was saved, so the loop runs until this
                // Runnable is removed from the handler.
                playerActivity.handler.postDelayed(this, 5000L);
                return;
            default:
                g0_2 livePlayer = playerActivity.player;
                // Live watchdog: a position or buffer that stops moving counts as a stall and triggers recovery
                if (livePlayer != null && playerActivity.isLive && livePlayer.B()) {
                    long position = livePlayer.v();
                    livePlayer.a0();
                    long contentPosition;
                    // contentPosition comes from one of three sources, chosen by G() and by
                    // whether f0's k and b are equal. The next sample compares it against
                    // lastSaveMs.
                    if (!livePlayer.G()) {
                        contentPosition = livePlayer.p();
                    } else {
                        d1_2 playbackInfo = livePlayer.f0;
                        if (playbackInfo.k.equals(playbackInfo.b)) {
                            contentPosition = c0_2.Z(livePlayer.f0.p);
                        } else {
                            contentPosition = livePlayer.A();
                        }
                    }
                    int playbackState = livePlayer.C();
                    // In state 2 the sample counts as stalled when contentPosition equals the
                    // previous sample. In state 3 it counts when position equals the previous
                    // sample. Any other state never counts.
                    boolean stalled = true;
                    if (playbackState != 2) {
                        if (playbackState != 3 || position != playerActivity.lastSeekMs) {
                            stalled = false;
                        }
                    } else if (contentPosition != playerActivity.lastSaveMs) {
                        stalled = false;
                    }
                    if (stalled) {
                        playerActivity.errorCount = 0;
                        playerActivity.retryCount++;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Recovery needs at least two stalled samples in a row (about 10 s) and
                        // more than 15 s since lastStallMs. retryCount resets when recovery fires
                        // or a healthy sample arrives.
                        if (playerActivity.retryCount >= 2 && elapsedRealtime - playerActivity.lastStallMs > 15000) {
                            playerActivity.retryCount = 0;
                            playerActivity.recoverLiveStall(livePlayer);
                        }
                    } else {
                        playerActivity.retryCount = 0;
                        if (livePlayer.C() == 3) {
                            // Six healthy state-3 samples in a row (about 30 s) reset liveStage to
                            // 0, and any stalled sample sets this count back to 0.
                            int healthyChecks = playerActivity.errorCount + 1;
                            playerActivity.errorCount = healthyChecks;
                            if (healthyChecks >= 6) {
                                playerActivity.liveStage = 0;
                            }
                        }
                    }
                    // The current values become the baseline for the next sample whether or not a
                    // stall was found.
                    playerActivity.lastSeekMs = position;
                    playerActivity.lastSaveMs = contentPosition;
                } else {
                    playerActivity.retryCount = 0;
                }
                playerActivity.handler.postDelayed(this, 5000L);
                return;
        }
    }
}
