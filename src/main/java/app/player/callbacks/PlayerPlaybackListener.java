/*
 * Listens to the player (v0_2) for state changes and errors on behalf of PlayerActivity; apart
 * from K, d and e its callbacks are empty. d drives the loading UI by state: 2 shows buffering,
 * and 4 saves finished progress. State 3 hides the overlay, adjusts text-track parameters, applies
 * the saved resume point, refreshes the seek HUD and schedules follow-up tasks. e turns a playback
 * error into one of several outcomes: a host-resolution message, a return from the H.264 fallback
 * to the main stream, up to two fresh URL lookups, or a final error screen.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.R;
import com.torratia.monkeytv.player.PlayerActivity;

import app.api.ApiClient;
import app.api.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import k1.j_2;

import p0.g_2;
import p0.i0_2;
import p0.i1_2;
import p0.j1_2;
import p0.k1_2;
import p0.l0_2;
import p0.l_2;
import p0.n0_2;
import p0.n1_2;
import p0.r0_2;
import p0.t0_2;
import p0.u0_2;
import p0.v0_2;
import p0.w0_2;

import r0.c_2;

import x0.g0_2;
import x0.m_2;

public final class PlayerPlaybackListener implements v0_2 {
    public final PlayerActivity activity;

    public PlayerPlaybackListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void A(m_2 error) {
    }

    @Override
    public final void B(boolean flag) {
    }

    @Override
    public final void C(l_2 value) {
    }

    @Override
    public final void D(k1_2 tracks) {
    }

    @Override
    public final void E(List cues) {
    }

    @Override
    public final void F(n0_2 value) {
    }

    @Override
    public final void H(u0_2 value) {
    }

    @Override
    public final void I(int value, boolean flag) {
    }

    @Override
    public final void J(i1_2 value) {
    }

    @Override
    public final void K(int value, boolean flag) {
        // K only refreshes the keep-screen-on state and ignores its arguments.
        this.activity.updateKeepScreenOn();
    }

    @Override
    public final void L(i0_2 mediaItem, int reason) {
    }

    @Override
    public final void M(int reason, w0_2 oldPosition, w0_2 newPosition) {
    }

    @Override
    public final void O(boolean flag) {
    }

    @Override
    public final void a(n1_2 videoSize) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void d(int state) {
        PlayerActivity playerActivity = this.activity;
        playerActivity.updateKeepScreenOn();
        Runnable hideSeekHudTask = playerActivity.hideSeekHudTask;
        Handler handler = playerActivity.handler;
        // Before the first frame (pendingStart false), buffering moves the loading overlay to 85%.
        // Afterwards it shows a HUD message and cancels any pending hide, so the message stays
        // until state 3 refreshes it.
        if (state == 2) {
            if (!playerActivity.pendingStart) {
                playerActivity.showLoading(85, "Llenando búfer…");
            } else {
                TextView textView = (TextView) playerActivity.findViewById(R.id.seek_hud);
                textView.setText("⏳ Cargando…");
                textView.setVisibility(0);
                handler.removeCallbacks(hideSeekHudTask);
            }
        }
        if (state == 3) {
            View view = playerActivity.loadingOverlay;
            view.setVisibility(8);
            g0_2 player = playerActivity.player;
            // Counts groups of type 3, the code the subtitle picker uses, and logs the count
            // together with whether one is selected and the subtitle URL held in extraLabel.
            Iterable groups = player.y().a;
            ArrayList textGroups = new ArrayList();
            for (Object obj : groups) {
                if (((j1_2) obj).b.c == 3) {
                    textGroups.add(obj);
                }
            }
            StringBuilder sb = new StringBuilder("[Subs] tracks de texto: ");
            sb.append(textGroups.size());
            sb.append(" | seleccionado: ");
            sb.append(playerActivity.player.y().b(3));
            sb.append(" | subsUrl: ");
            String subsUrl = playerActivity.extraLabel;
            if (subsUrl == null) {
                subsUrl = "null";
            }
            sb.append(subsUrl);
            Log.i("Player", sb.toString());
            // Skipped when there are no text groups or the player is null. Otherwise the current
            // parameters from E() go into a builder, h() is called and w set, and the result is
            // applied through S.
            if (!textGroups.isEmpty()) {
                g0_2 currentPlayer = playerActivity.player;
                if (currentPlayer != null) {
                    j_2 trackParameters = currentPlayer.E();
                    k1.i_2 parametersBuilder = new k1.i_2(trackParameters);
                    parametersBuilder.h();
                    parametersBuilder.w = true;
                    currentPlayer.S(parametersBuilder.e());
                }
            }
            // Resume from the saved position, clamped to 10 s before the end (or from the start near the end)
            if (playerActivity.resumeSec > 0 && !playerActivity.isLive) {
                long lengthSec = 0;
                if (playerActivity.player.A() > 0) {
                    lengthSec = playerActivity.player.A() / 1000;
                }
                long resumeSec = playerActivity.resumeSec;
                if (lengthSec > 0 && resumeSec >= lengthSec - 10) {
                    resumeSec = 0;
                } else if (lengthSec > 0) {
                    resumeSec = Math.min(resumeSec, lengthSec - 10);
                }
                try {
                    g_2 seekablePlayer = playerActivity.player;
                    // The seek position is in milliseconds. Exceptions are swallowed, and
                    // resumeSec is cleared either way so that later state-3 changes don't seek
                    // again.
                    seekablePlayer.h(5, 1000 * resumeSec);
                } catch (Exception unused) {
                }
                playerActivity.resumeSec = 0;
            }
            TextView seekHud = (TextView) playerActivity.findViewById(R.id.seek_hud);
            // The HUD is refreshed only if it is already visible, showing position and, when
            // known, duration; hideSeekHudTask then hides it 1.6 s later.
            if (seekHud.getVisibility() == 0) {
                StringBuilder hudText = new StringBuilder("▶ ");
                hudText.append(PlayerActivity.formatTime(playerActivity.player.v()));
                String durationText;
                if (playerActivity.player.A() > 0) {
                    durationText = " / ".concat(PlayerActivity.formatTime(playerActivity.player.A()));
                } else {
                    durationText = "";
                }
                hudText.append(durationText);
                seekHud.setText(hudText.toString());
                handler.removeCallbacks(hideSeekHudTask);
                handler.postDelayed(hideSeekHudTask, 1600L);
            }
            // The stopped flag means keepScreenOnTask is posted once, 5 s after the first state-3
            // change, while the flag stays true.
            if (!playerActivity.stopped) {
                playerActivity.stopped = true;
                handler.postDelayed(playerActivity.keepScreenOnTask, 5000L);
            }
            // On-demand titles schedule the audio check (PlayerDelayedAction code 3) 4 s after
            // each state-3 change, and hasQuality stops it from acting twice.
            if (!playerActivity.isLive) {
                handler.postDelayed(new PlayerDelayedAction(playerActivity, 3), 4000L);
            }
        }
        if (state == 4) {
            // State 4 saves position 0 along with durationSec as the length.
            playerActivity.saveProgress(0, playerActivity.durationSec);
        }
    }

    @Override
    public final void e(m_2 error) {
        Throwable cause = error;
        String message = error.getMessage();
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        // Joins the error message with the toString of every cause in the chain, so a resolution
        // failure nested deep among the causes still matches the text checks below.
        while (true) {
            cause = cause.getCause();
            if (cause != null) {
                sb.append(' ');
                sb.append(cause.toString());
            } else {
                String details = sb.toString();
                PlayerActivity playerActivity = this.activity;
                // Any of the three host-resolution phrases leads to the connection message. Other
                // errors try recovery in order: leave the fallback, refetch, then give up.
                if (!kotlin.text.StringsKt.contains(details, "UnknownHostException", true) && !kotlin.text.StringsKt.contains(details, "Unable to resolve host", true) && !kotlin.text.StringsKt.contains(details, "No address associated", true)) {
                    if (playerActivity.skipCache) {
                        // The H.264 fallback failed: stop preferring it and go back to the original source
                        playerActivity.skipCache = false;
                        SharedPreferences prefs = ApiConfig.prefs;
                        // Clearing h264_pref stops StreamResponseTask from forcing the fallback on
                        // later loads. skipCache is cleared first, so a failure of the main stream
                        // goes to the refetch branch.
                        prefs.edit().putBoolean("h264_pref", false).apply();
                        playerActivity.showToast("H.264 preferido falló: reintentando fuente original…");
                        playerActivity.startPlayback(playerActivity.currentSubtitleUrl, playerActivity.extraLabel, false, null);
                        return;
                    } else if (!playerActivity.isOffline && playerActivity.startPct < 2) {
                        playerActivity.startPct = playerActivity.startPct + 1;
                        ApiClient.getMedia(playerActivity.mediaUrl, true, new JsonResponseCallback(playerActivity, 1));
                        return;
                    } else {
                        playerActivity.showError("Error de reproducción", "No se pudo reproducir este título. Intenta de nuevo o elige otro.");
                        return;
                    }
                } else {
                    String hostName = "";
                    try {
                        // The host of currentUrl names the unreachable server. A null or
                        // unparsable URL leaves hostName empty, and the generic message is used.
                        String host = Uri.parse(playerActivity.currentUrl).getHost();
                        if (host != null) {
                            hostName = host;
                        }
                    } catch (Exception unused) {
                    }
                    String detail;
                    if (hostName.length() > 0) {
                        detail = "No se pudo resolver «" + hostName + "». El proveedor de video puede estar caído; reintenta más tarde.";
                    } else {
                        detail = "No se pudo conectar con el servidor de video; reintenta más tarde.";
                    }
                    playerActivity.showError("Sin conexión al servidor de video", detail);
                    return;
                }
            }
        }
    }

    @Override
    public final void g(int value) {
    }

    @Override
    public final void h(r0_2 value) {
    }

    @Override
    public final void i(c_2 cueGroup) {
    }

    @Override
    public final void k(l0_2 value) {
    }

    @Override
    public final void n(boolean flag) {
    }

    @Override
    public final void o(int width, int height) {
    }

    @Override
    public final void p(int value) {
    }

    @Override
    public final void t(t0_2 value) {
    }

    @Override
    public final void w() {
    }

    @Override
    public final void x(boolean flag) {
    }

    @Override
    public final void y() {
    }
}
