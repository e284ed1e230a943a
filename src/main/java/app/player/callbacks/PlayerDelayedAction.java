/*
 * A Runnable that carries out one deferred player-screen task on a PlayerActivity, picked by the
 * action code fixed at construction. Codes 0 to 2 hide UI: the PlayerView's control view, the seek
 * HUD and the loading overlay. Any other code runs a one-time audio check, which may restart
 * playback from loadedSource with skipCache set, so the restart is tried only once. The listeners
 * in this package post these tasks on the activity's handler.
 */
package app.player.callbacks;

import android.util.Log;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.torratia.monkeytv.R;
import com.torratia.monkeytv.player.PlayerActivity;

import java.util.ArrayList;

import p0.j1_2;

import u2.w_2;

import x0.g0_2;

public final class PlayerDelayedAction implements Runnable {
    /**
     * The code means: 0 hides controls, 1 hides the seek HUD, 2 hides the loading overlay, and
     * anything else runs the audio check. PlayerPlaybackListener posts 3 four seconds after an
     * on-demand title reaches state 3.
     */
    public final int action;
    public final PlayerActivity activity;

    public PlayerDelayedAction(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                PlayerView playerView = playerActivity.playerView;
                w_2 playerControlView = playerView.w;
                // The PlayerView's w field may be null, and then nothing happens.
                if (playerControlView != null) {
                    playerControlView.g();
                    return;
                }
                return;
            case 1:
                playerActivity.findViewById(R.id.seek_hud).setVisibility(8);
                return;
            case 2:
                View view = playerActivity.loadingOverlay;
                view.setVisibility(8);
                return;
            default:
                g0_2 player = playerActivity.player;
                // One-time check, once the player is ready, that the source has a selected audio track
                if ((player != null) && !playerActivity.isLive && !playerActivity.hasQuality && player.C() == 3) {
                    // hasQuality is set before the tracks are inspected, so any later run of this
                    // branch returns at once while the flag stays true.
                    playerActivity.hasQuality = true;
                    Iterable groups = player.y().a;
                    ArrayList audioGroups = new ArrayList();
                    for (Object obj : groups) {
                        if (((j1_2) obj).b.c == 1) {
                            audioGroups.add(obj);
                        }
                    }
                    boolean selected = player.y().b(1);
                    Log.i("Player", "[Audio] grupos=" + audioGroups.size() + " seleccionado=" + selected);
                    // When there are no audio groups or none is selected, it retries once from
                    // loadedSource if skipCache is still false and a source is known. Otherwise it
                    // only tells the user.
                    if (audioGroups.isEmpty() || !selected) {
                        if (!playerActivity.skipCache) {
                            String loadedSource = playerActivity.loadedSource;
                            if (!((loadedSource == null || loadedSource.length() == 0))) {
                                player.v();
                                playerActivity.showToast("Sin audio en esta fuente: probando alternativa…");
                                // skipCache is set before startPlayback, so if audio is still
                                // missing after the restart this branch falls through to the final
                                // toast instead of looping.
                                playerActivity.skipCache = true;
                                String source = playerActivity.loadedSource;
                                playerActivity.startPlayback(source, playerActivity.extraLabel, true, playerActivity.currentImageUrl);
                                return;
                            }
                        }
                        playerActivity.showToast("Este título no tiene audio disponible en la fuente");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
