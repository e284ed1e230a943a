/*
 * Handles a stream-lookup response on the UI thread, then starts playback or shows an error.
 * Action 0 is the first load: it checks the body, stores dnsOverrides through ApiConfig, and
 * records the stream, fallback and subtitle URLs on the activity. It then probes the device for an
 * HEVC decoder and picks the main or the fallback source. Any other action is a retry after a
 * playback error, and it plays the returned URL directly without the fallback logic. The activity
 * fields currentSubtitleUrl, currentImageUrl and extraLabel keep the stream, fallback and subtitle
 * URLs for the other callbacks.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.torratia.monkeytv.player.PlayerActivity;

import app.api.ApiConfig;

import java.util.regex.Pattern;

import org.json.JSONObject;


public final class StreamResponseTask implements Runnable {
    public final int action;
    public final PlayerActivity activity;
    public final JSONObject body;
    public final int responseCode;

    public StreamResponseTask(int responseCode, JSONObject body, PlayerActivity playerActivity, int action) {
        this.action = action;
        this.responseCode = responseCode;
        this.body = body;
        this.activity = playerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String errorTitle;
        String errorMessage;
        String subsUrl;
        int action = this.action;
        int responseCode = this.responseCode;
        PlayerActivity playerActivity = this.activity;
        JSONObject body = this.body;
        switch (action) {
            case 0:
                // A code other than 200, or an ok flag that is false or absent, counts as failure.
                // providerDown selects the service-down text; otherwise the server's error text is
                // shown, or "Enlace no disponible" when there is none.
                if (responseCode != 200 || !body.optBoolean("ok")) {
                    boolean providerDown = body.optBoolean("providerDown");
                    if (providerDown) {
                        errorTitle = "Servicio de video no disponible";
                    } else {
                        errorTitle = "No se pudo abrir el título";
                    }
                    if (providerDown) {
                        errorMessage = "El proveedor de streams está caído. Reintenta en unos minutos.";
                    } else {
                        errorMessage = body.optString("error", "Enlace no disponible");
                    }
                    playerActivity.showError(errorTitle, errorMessage);
                    return;
                }
                String url = body.optString("url");
                // An ok response whose url is empty or missing gets the same failure messages.
                if (url.length() == 0) {
                    boolean providerDown = body.optBoolean("providerDown");
                    if (providerDown) {
                        errorTitle = "Servicio de video no disponible";
                    } else {
                        errorTitle = "No se pudo abrir el título";
                    }
                    if (providerDown) {
                        errorMessage = "El proveedor de streams está caído. Reintenta en unos minutos.";
                    } else {
                        errorMessage = body.optString("error", "Enlace no disponible");
                    }
                    playerActivity.showError(errorTitle, errorMessage);
                    return;
                }
                ApiConfig.storeSettings(body.optJSONObject("dnsOverrides"));
                String streamUrl = body.optString("url");
                // Despite its name, currentSubtitleUrl holds the main stream URL.
                // PlayerPlaybackListener restarts from it when the fallback fails.
                playerActivity.currentSubtitleUrl = streamUrl;
                String fallbackUrl = body.optString("fallback", "");
                // currentImageUrl holds the fallback URL. It is an empty string when the body has
                // none, which turns the fallback off below.
                playerActivity.currentImageUrl = fallbackUrl;
                playerActivity.showLoading(55, "Conectando con el servidor de video…");
                // An explicit JSON null for subs becomes a Java null, while a missing key gives an
                // empty string.
                if (body.isNull("subs")) {
                    subsUrl = null;
                } else {
                    subsUrl = body.optString("subs", "");
                }
                playerActivity.extraLabel = subsUrl;
                // Whether the device has an HEVC decoder; assumed so when the codec list can't be read
                boolean hasHevcDecoder = false;
                try {
                    // MediaCodecList(0) lists the regular codecs. Only decoders are checked, and
                    // the labelled break stops at the first match.
                    MediaCodecInfo[] mediaCodecInfos = new MediaCodecList(0).getCodecInfos();
                    search:
                    for (MediaCodecInfo mediaCodecInfo : mediaCodecInfos) {
                        if (!mediaCodecInfo.isEncoder()) {
                            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                            for (String supportedType : supportedTypes) {
                                if (kotlin.text.StringsKt.equals(supportedType, "video/hevc", true)) {
                                    hasHevcDecoder = true;
                                    break search;
                                }
                            }
                        }
                    }
                } catch (Exception unused) {
                    // If the probe throws, the device is treated as having an HEVC decoder, so a
                    // failed probe never forces the fallback.
                    hasHevcDecoder = true;
                }
                // Play the fallback source when H.264 is preferred or an HEVC stream can't be decoded
                boolean useFallback = false;
                // Live titles and titles without a fallback never use it. Otherwise h264_pref
                // forces it. Without that setting, a device lacking an HEVC decoder uses it when
                // the contains check on "265" passes or the title matches the pattern.
                if (!playerActivity.isLive && playerActivity.currentImageUrl.length() > 0) {
                    SharedPreferences prefs = ApiConfig.prefs;
                    if (!prefs.getBoolean("h264_pref", false)) {
                        if (!hasHevcDecoder) {
                            if (!kotlin.text.StringsKt.contains(playerActivity.currentSubtitleUrl, "265", false)) {
                                String title = playerActivity.title;
                                // Flags 66 are CASE_INSENSITIVE plus UNICODE_CASE, so "HEVC",
                                // "x265", "H265" and "h.265" all match anywhere in the title.
                                Pattern compile = Pattern.compile("hevc|x265|h\\.?265", 66);
                                useFallback = compile.matcher(title).find();
                            } else {
                                useFallback = true;
                            }
                        }
                    } else {
                        useFallback = true;
                    }
                }
                // The third argument is true only when the fallback plays, and the fallback URL is
                // always passed last. Example: h264_pref off, no HEVC decoder and the title "Movie
                // x265" give useFallback true, so currentImageUrl plays.
                playerActivity.startPlayback(useFallback ? playerActivity.currentImageUrl : playerActivity.currentSubtitleUrl, playerActivity.extraLabel, useFallback, playerActivity.currentImageUrl);
                return;
            default:
                // On a successful retry the new URL replaces currentSubtitleUrl and plays without
                // a fallback. A missing subs key gives an empty string and an explicit null gives
                // null.
                if (responseCode == 200 && body.optBoolean("ok")) {
                    String retryUrl = body.optString("url");
                    playerActivity.currentSubtitleUrl = retryUrl;
                    if (body.isNull("subs")) {
                        subsUrl = null;
                    } else {
                        subsUrl = body.optString("subs");
                    }
                    playerActivity.startPlayback(retryUrl, subsUrl, false, null);
                    return;
                } else if (body.optBoolean("providerDown")) {
                    playerActivity.showError("Servicio de video no disponible", "El proveedor de streams está caído. Reintenta en unos minutos.");
                    return;
                } else {
                    playerActivity.showError("Error de reproducción", "No se pudo reintentar la carga del video. Verifica tu conexión o intenta más tarde.");
                    return;
                }
        }
    }
}
