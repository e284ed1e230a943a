/*
 * Plays one media item fullscreen with remote-control keys. onCreate reads the intent extras,
 * binds the overlay views and picks a resume point from the history store or a locally cached
 * "progress:duration" string. It then calls resolveAndPlay, which either plays an offline file
 * directly or asks the API to resolve the link. startPlayback tears down any earlier player and
 * builds a new one with buffer sizes chosen by whether the stream is live, then attaches listeners
 * and arms a stall watchdog. The main-thread handler, the overlays and the player field are shared
 * by every method, and releasePlayer clears them before each rebuild and on destroy.
 */
package com.torratia.monkeytv.player;

import a4.i1_2;
import a4.n0_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.bumptech.glide.c_2;

import com.torratia.monkeytv.R;


import kotlin.jvm.internal.Intrinsics;

import app.api.ApiConfig;
import app.api.ApiClient;
import app.api.LocalProgress;

import h1.p_2;

import app.player.callbacks.PlayerDelayedAction;
import app.player.callbacks.PlaybackMonitor;
import app.player.callbacks.PlayerPlaybackListener;
import app.player.callbacks.PlayerClickListener;
import app.player.callbacks.PlayerEventListener;
import app.player.callbacks.PlayerActivityHolder;
import app.player.callbacks.JsonResponseCallback;

import app.media.HistoryEntry;
import app.media.HistoryStore;
import app.media.ProgressSaveCallback;
import app.media.UiRefreshTask;

import app.fragment.MultiHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k1.j_2;


import l1.e_2;

import o1.o_2;

import org.json.JSONObject;

import p0.a0_2;
import p0.b0_2;
import p0.c0_2;
import p0.d0_2;
import p0.e0_2;
import p0.h0_2;
import p0.i0_2;
import p0.j0_2;
import p0.k0_2;
import p0.l0_2;
import p0.o0_2;
import p0.w_2;
import p0.y_2;
import p0.z_2;

import u2.s0_2;

import x0.d_2;
import x0.g0_2;
import x0.l_2;
import x0.q_2;

/**
 * The public mutable fields are read and written by the listener, monitor and click helper
 * classes, each of which is built with a reference to this activity.
 */
public final class PlayerActivity extends Activity {

    public g0_2 player;
    public p_2 mediaSourceFactory;
    /**
     * Kept together with mediaSourceFactory so that stage 1 of recoverLiveStall can reload the
     * same item without resolving the link again.
     */
    public i0_2 mediaSource;
    public PlayerView playerView;
    public TextView titleView;
    public View loadingOverlay;
    public ProgressBar loadingBar;
    public TextView loadingPct;
    public TextView loadingStage;
    public View errorOverlay;
    public TextView errorTitle;
    public TextView errorDetail;

    /**
     * mediaUrl is the single key used for the history lookup, the local progress cache and the
     * history POST; onCreate finishes at once if it is empty.
     */
    public String mediaUrl = "";
    public String title = "";
    public String image = "";
    public String mediaType = "movie";
    public boolean isLive;
    public boolean isOffline;
    public boolean forceStart;
    /**
     * Resume point in seconds; onCreate zeroes any value of 15 or less before playback starts.
     */
    public int resumeSec;
    /**
     * When this is 0, startPlayback shows 75% on the loading bar instead of 60%; stage 2 of live
     * recovery resets it to 0.
     */
    public int startPct;

    public String currentUrl = "";
    public String currentSubtitleUrl = "";
    public String currentQuality = "";
    public String loadedSource;
    public String lastMessage;
    public String extraLabel;
    public String currentImageUrl = "";
    public boolean skipCache;
    public boolean hasQuality;
    public int retryCount;
    public int liveStage;
    public long lastStallMs;
    public int errorCount;
    public boolean pendingStart;

    public boolean stopped;

    public long lastSeekMs = -1;

    /**
     * Bound to the main looper, so every delayed task runs on the UI thread; releasePlayer and
     * onDestroy remove the pending ones.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both actions are the same class told apart by the int tag; showControls reschedules the
     * first at 3500 ms, and seekBy reschedules the second at 1600 ms.
     */
    public final Runnable hideControlsTask = new PlayerDelayedAction(this, 0);
    public final Runnable hideSeekHudTask = new PlayerDelayedAction(this, 1);

    public final Runnable keepScreenOnTask = new PlaybackMonitor(this, 0);
    /**
     * First posted 5 s after startPlayback; releasePlayer removes it so a torn-down player is not
     * checked.
     */
    public final Runnable stallWatchdogTask = new PlaybackMonitor(this, 1);

    public long lastSaveMs = -1;
    public int durationSec;
    public PlayerPlaybackListener playerListener;

    /**
     * Shows the overlay and writes pct to both the bar and the "NN%" label. Each null branch ends
     * in throw null, so calling this before onCreate has bound the views fails.
     */
    public final void showLoading(int pct, String stage) {
        View view;
        view = this.loadingOverlay;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
        ProgressBar bar = this.loadingBar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingBar");
            throw null;
        }
        bar.setProgress(pct);
        TextView suffix = this.loadingPct;
        if (suffix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPct");
            throw null;
        }
        suffix.setText(pct + "%");
        TextView desc = this.loadingStage;
        if (desc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingStage");
            throw null;
        }
        desc.setText(stage);
    }

    public final void startPlayback(String url, String subUrl, boolean preferH264, String sourceUrl) {
        View loadingView = null;
        // Runs first so that only one player, one listener set and one watchdog ever exist at a
        // time.
        this.releasePlayer();
        this.loadedSource = sourceUrl;
        this.pendingStart = false;
        this.currentUrl = url;

        boolean noStartPct;
        boolean small;
        int maxBuffer;
        String realSubtitleMimeType;
        int targetBuffer;

        loadingView = this.loadingOverlay;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
            throw null;
        }
        loadingView.setVisibility(View.VISIBLE);
        noStartPct = this.startPct == 0;
        // For example, startPct 0 gives 75% with the stage text, and any other value gives 60%.
        this.showLoading(noStartPct ? 75 : 60, "Preparando video…");

        l_2 factorySplit = new l_2(this);
        factorySplit.c = true;

        // The factory's config is copied, rebuilt with field w set, and installed back on the same
        // factory before that factory is handed to the player builder below.
        k1.p_2 hlsHttpFactory = new k1.p_2(this);
        j_2 appConfig = hlsHttpFactory.g();
        appConfig.getClass();
        k1.i_2 okHttpClient = new k1.i_2(appConfig);
        okHttpClient.i();
        okHttpClient.w = true;
        hlsHttpFactory.b(new j_2(okHttpClient));

        small = this.isLive;

        // Live streams keep a smaller buffer
        targetBuffer = small ? 15000 : 25000;
        // Live: 15 s target and 30 s max; on demand: 25 s and 60 s. Both targets exceed the 1500
        // ms and 4000 ms start thresholds.
        maxBuffer = small ? 30000 : 60000;

        // Each call names two parameters and passes their values first; the order given requires
        // each value to be at least the one named second, for example minBufferMs 15000 against
        // bufferForPlaybackAfterRebufferMs 4000.
        x0.i_2.a(1500, 0, "bufferForPlaybackMs", "0");
        x0.i_2.a(4000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        x0.i_2.a(targetBuffer, 1500, "minBufferMs", "bufferForPlaybackMs");
        x0.i_2.a(targetBuffer, 4000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        x0.i_2.a(maxBuffer, targetBuffer, "maxBufferMs", "minBufferMs");

        e_2 defaultAllocator = new e_2();
        // The load control receives the target and max buffer plus 1500 ms needed to start and
        // 4000 ms needed after a rebuffer.
        x0.i_2 defaultLoadControl = new x0.i_2(defaultAllocator, targetBuffer, maxBuffer, 1500, 4000);

        w_2 defaultExtractor = new w_2();
        z_2 drmProvider = new z_2();
        List emptyStreams = Collections.emptyList();
        i1_2 emptySubtitleTrack = i1_2.r;
        b0_2 ssaiProvider = new b0_2();
        e0_2 emptyDrmConfig = e0_2.d;

        Uri videoUri;
        String mediaMetadataTitle;
        l0_2 mediaMetadata;
        Uri subtitleUri;
        n0_2 subtitleTrackList;
        d0_2 requestConfig;
        boolean immutableDrmConfig;
        String mimeType;

        // Media item

        mimeType = null;

        // A null url yields no Uri, so no playback configuration is built below and the item
        // carries only metadata and an empty id.
        videoUri = url == null ? null : Uri.parse(url);

        realSubtitleMimeType = null;

        k0_2 mediaMetadataBuilder = new k0_2();
        mediaMetadataTitle = title;

        immutableDrmConfig = false;
        mediaMetadataBuilder.a = mediaMetadataTitle;
        mediaMetadata = new l0_2(mediaMetadataBuilder);

        // Live streams are given the HLS MIME type even when the URL does not match ".m3u8".
        if (this.isLive || kotlin.text.StringsKt.contains(url, ".m3u8", true)) {
            mimeType = "application/x-mpegURL";
        }

        subtitleUri = null;
        subtitleTrackList = null;

        // A null or empty subUrl gives the empty track list. Otherwise only a ".vtt" match selects
        // WebVTT, and every other URL, such as "x.srt" or "x.ass", is treated as SubRip.
        if (subUrl == null || subUrl.length() <= 0) {
            subtitleTrackList = emptySubtitleTrack;
        } else {
            if (kotlin.text.StringsKt.endsWith(subUrl, ".vtt", true)) {
                realSubtitleMimeType = "text/vtt";
            } else {
                realSubtitleMimeType = "application/x-subrip";
            }
            subtitleUri = Uri.parse(subUrl);

            // The sideloaded subtitle is always labelled Spanish ("es") with the id "subs_es",
            // whatever the file contains.
            p0.g0_2 mediaItemBuilder = new p0.g0_2();
            mediaItemBuilder.c = subtitleUri;
            mediaItemBuilder.d = o0_2.l(realSubtitleMimeType);
            mediaItemBuilder.e = "es";
            mediaItemBuilder.a = 1;
            mediaItemBuilder.b = 128;
            mediaItemBuilder.g = "subs_es";
            h0_2 defaultMediaItem = new h0_2(mediaItemBuilder);

            subtitleTrackList = n0_2.i(kotlin.collections.CollectionsKt.listOf(defaultMediaItem));
        }

        if (drmProvider.b == null || drmProvider.a != null) {
            immutableDrmConfig = true;
        }

        c_2.v(immutableDrmConfig);

        d0_2 mediaSource = null;
        if (videoUri != null) {
            requestConfig = new d0_2(
                    videoUri,
                    mimeType,
                    drmProvider.a != null ? new a0_2(drmProvider) : null,
                    emptyStreams,
                    null,
                    subtitleTrackList,
                    null,
                    -9223372036854775807L
            );
            mediaSource = requestConfig;
        }

        i0_2 defaultMediaSource = new i0_2(
                "",
                new y_2(defaultExtractor),
                mediaSource,
                new c0_2(ssaiProvider),
                mediaMetadata,
                emptyDrmConfig
        );

        // Data sources

        okhttp3.OkHttpClient.Builder factoryOk = ApiConfig.lock.newBuilder();
        // Derives a client from the shared ApiConfig.lock instance and sets two durations, 15 s
        // and 30 s, before building it; that client backs the HTTP data source used for media.
        TimeUnit timeUnitSeconds = TimeUnit.SECONDS;
        factoryOk.connectTimeout(15L, timeUnitSeconds);
        factoryOk.readTimeout(30L, timeUnitSeconds);
        okhttp3.OkHttpClient imageClient = factoryOk.build();

        v0.b_2 httpFactory = new v0.b_2(imageClient);
        // A fixed browser-style user agent is sent with every media request made through this
        // factory.
        httpFactory.c = "Mozilla/5.0 (Linux; Android 5.1) MonkeyTV/2.1";

        o_2 mediaSourceFactoryBuilder = new o_2();
        p_2 mediaSourceFactory = new p_2(httpFactory, mediaSourceFactoryBuilder);

        // Player

        q_2 defaultRenderer = new q_2(this, factorySplit);

        c_2.v(!defaultRenderer.t);
        defaultRenderer.e = new x0.n_2(1, hlsHttpFactory);

        c_2.v(!defaultRenderer.t);
        defaultRenderer.f = new x0.n_2(0, defaultLoadControl);

        c_2.v(!defaultRenderer.t);
        defaultRenderer.d = new x0.n_2(2, mediaSourceFactory);

        c_2.v(!defaultRenderer.t);
        defaultRenderer.t = true;

        this.player = new g0_2(defaultRenderer);

        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        playerView.setPlayer(this.player);

        PlayerView playerView2 = this.playerView;
        if (playerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        SubtitleView subtitleView = playerView2.getSubtitleView();
        if (subtitleView != null) {
            SharedPreferences prefs = ApiConfig.prefs;
            Intrinsics.checkNotNull(prefs);
            // The stored scale multiplies a base fraction of the view height, so the default 1.0
            // gives 0.0533 and 1.5 gives about 0.08.
            subtitleView.setFractionalTextSize(prefs.getFloat("subs_scale", 1.0f) * 0.0533f);
        }

        PlayerView playerView3 = this.playerView;
        if (playerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        // The on-screen controller hides itself 4 s after it was last shown.
        playerView3.setControllerShowTimeoutMs(4000);

        PlayerPlaybackListener playerEventListener = new PlayerPlaybackListener(this);
        // Stored so that releasePlayer can detach this exact listener before tearing the player
        // down.
        this.playerListener = playerEventListener;

        g0_2 player = this.player;
        if (player != null) {
            player.l.a(playerEventListener);
        }

        g0_2 player2 = this.player;
        if (player2 != null) {
            PlayerEventListener eventListener = new PlayerEventListener(this);
            y0.x_2 eventBroadcaster = (y0.x_2) player2.q;
            eventBroadcaster.getClass();
            eventBroadcaster.s.a(eventListener);
        }

        g0_2 player3 = this.player;
        if (player3 != null) {
            player3.O(mediaSourceFactory.e(defaultMediaSource));
        }

        g0_2 player4 = this.player;
        if (player4 != null) {
            player4.K();
        }

        g0_2 player5 = this.player;
        if (player5 != null) {
            player5.Q(true);
        }

        // The source and factory are saved for stage-1 live reloads, and the counters restart so a
        // fresh stream begins with a clean retry state.
        this.mediaSource = defaultMediaSource;
        this.mediaSourceFactory = mediaSourceFactory;
        this.retryCount = 0;
        this.errorCount = 0;

        // Removing the callback before posting keeps exactly one watchdog pending, 5 s after each
        // start.
        this.handler.removeCallbacks(this.stallWatchdogTask);
        this.handler.postDelayed(this.stallWatchdogTask, 5000L);

        if (preferH264) {
            this.showToast("Reproduciendo en H.264 (preferido para este dispositivo)");
        }
    }

    /**
     * Releases the player first, so playback, the watchdog and the keep-awake tasks stop before
     * the overlay appears.
     */
    public final void showError(String message, String description) {
        this.releasePlayer();
        View view = this.loadingOverlay;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
            throw null;
        }
        view.setVisibility(View.GONE);
        View topBar = this.findViewById(R.id.player_topbar);
        topBar.setVisibility(View.GONE);
        TextView title = this.errorTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorTitle");
            throw null;
        }
        title.setText(message);
        TextView detail = this.errorDetail;
        if (detail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDetail");
            throw null;
        }
        detail.setText(description);
        View errorView = this.errorOverlay;
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorOverlay");
            throw null;
        }
        errorView.setVisibility(View.VISIBLE);
        // The screen may sleep again once the error is showing.
        this.setKeepScreenOn(false);
        Log.w("Player", "[Error] " + message + " | " + description + " | url=" + this.currentUrl);
        // Focus moves to Retry so the remote's center button acts on it straight away.
        this.findViewById(R.id.player_error_retry).requestFocus();
    }

    /**
     * Does nothing when no player exists. Any exception while building or showing the dialog
     * becomes a toast carrying the exception message instead of a crash.
     */
    public final void showTrackPicker(int trackType, String indicatorToken) {
        g0_2 player = this.player;
        if (player == null) return;
        try {
            s0_2 picker = new s0_2(this, indicatorToken, player, trackType);
            picker.e = true;
            picker.a().show();
        } catch (Exception e) {
            this.showToast("No disponible: " + e.getMessage());
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void updateKeepScreenOn() {
        boolean keepOn;
        g0_2 player = this.player;
        // The result is false whenever no player exists, so the window flag is cleared after a
        // release.
        keepOn = player != null && player.B() && (player.C() == 3 || player.C() == 2);
        this.setKeepScreenOn(keepOn);
    }

    @Override
    public final void onBackPressed() {
        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        u2.w_2 playerController = playerView.w;
        // Back is consumed without finishing while the controller exists and h() returns true;
        // only otherwise does the activity's default Back handling run.
        if (playerController != null && playerController.h()) {
            PlayerView playerView2 = this.playerView;
            if (playerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            u2.w_2 controller = playerView2.w;
            if (controller == null) return;
            controller.g();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_player);

        // Missing string extras default to "", except mediaType, which defaults to "movie"; the
        // boolean extras default to false.
        String extraTitle = this.getIntent().getStringExtra("title");
        this.title = extraTitle == null ? "" : extraTitle;
        String extraUrl = this.getIntent().getStringExtra("url");
        this.mediaUrl = extraUrl == null ? "" : extraUrl;
        String extraImage = this.getIntent().getStringExtra("image");
        this.image = extraImage == null ? "" : extraImage;
        String extraMediaType = this.getIntent().getStringExtra("mediaType");
        this.mediaType = extraMediaType == null ? "movie" : extraMediaType;
        this.isLive = this.getIntent().getBooleanExtra("isLive", false);
        this.isOffline = this.getIntent().getBooleanExtra("isOffline", false);
        this.forceStart = this.getIntent().getBooleanExtra("forceStart", false);

        View playerViewView = this.findViewById(R.id.player_view);
        Intrinsics.checkNotNullExpressionValue(playerViewView, "findViewById(...)");
        this.playerView = (PlayerView) playerViewView;

        View titleText = this.findViewById(R.id.player_title);
        Intrinsics.checkNotNullExpressionValue(titleText, "findViewById(...)");
        this.titleView = (TextView) titleText;

        View loadingRoot = this.findViewById(R.id.player_loading);
        Intrinsics.checkNotNullExpressionValue(loadingRoot, "findViewById(...)");
        this.loadingOverlay = loadingRoot;

        View loadingIndicator = this.findViewById(R.id.player_loading_bar);
        Intrinsics.checkNotNullExpressionValue(loadingIndicator, "findViewById(...)");
        this.loadingBar = (ProgressBar) loadingIndicator;

        View loadingPercent = this.findViewById(R.id.player_loading_pct);
        Intrinsics.checkNotNullExpressionValue(loadingPercent, "findViewById(...)");
        this.loadingPct = (TextView) loadingPercent;

        View loadingLabel = this.findViewById(R.id.player_loading_stage);
        Intrinsics.checkNotNullExpressionValue(loadingLabel, "findViewById(...)");
        this.loadingStage = (TextView) loadingLabel;

        View errorRoot = this.findViewById(R.id.player_error);
        Intrinsics.checkNotNullExpressionValue(errorRoot, "findViewById(...)");
        this.errorOverlay = errorRoot;

        View errorHeadline = this.findViewById(R.id.player_error_title);
        Intrinsics.checkNotNullExpressionValue(errorHeadline, "findViewById(...)");
        this.errorTitle = (TextView) errorHeadline;

        View errorBody = this.findViewById(R.id.player_error_detail);
        Intrinsics.checkNotNullExpressionValue(errorBody, "findViewById(...)");
        this.errorDetail = (TextView) errorBody;

        TextView playerTitle = this.titleView;
        if (playerTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            throw null;
        }
        playerTitle.setText(this.title);

        TextView retryButton = (TextView) this.findViewById(R.id.player_error_retry);
        retryButton.setOnClickListener(new PlayerClickListener(this, 0));

        TextView closeButton = (TextView) this.findViewById(R.id.player_error_close);
        closeButton.setOnClickListener(new PlayerClickListener(this, 1));

        // The poster is loaded only when an image path was given, and that path is first passed
        // through ApiClient.resolveUrl.
        ImageView posterView = this.findViewById(R.id.player_loading_poster);
        if (this.image.length() > 0) {
            com.bumptech.glide.Glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            com.bumptech.glide.Glide.RequestBuilder posterRequest = requestManager.load(ApiClient.resolveUrl(this.image));
            posterRequest.centerInside().into(posterView);
        }

        View backAction = this.findViewById(R.id.player_back);
        backAction.setOnClickListener(new PlayerClickListener(this, 2));

        View audioAction = this.findViewById(R.id.player_btn_audio);
        audioAction.setOnClickListener(new PlayerClickListener(this, 3));

        View subsAction = this.findViewById(R.id.player_btn_subs);
        subsAction.setOnClickListener(new PlayerClickListener(this, 4));

        PlayerView controllerView = this.playerView;
        if (controllerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        controllerView.setControllerVisibilityListener(new PlayerActivityHolder(this));

        // finish() does not end onCreate, so the return keeps resolveAndPlay from running without
        // a URL.
        if (this.mediaUrl.length() == 0) {
            this.showToast("Sin URL reproducible");
            this.finish();
            return;
        }

        // With forceStart the lookup is skipped and resumeSec keeps its default 0, so playback
        // starts from the beginning.
        if (!this.forceStart) {
            int progressSec;
            List limit;
            List<HistoryEntry> items = HistoryStore.history;
            HistoryEntry matchingEntry = HistoryStore.findEntry(this.mediaUrl);
            if (matchingEntry == null) {
                progressSec = 0;
            } else {
                // The duration comes from the history entry even though the local cache may
                // replace it below.
                int durationSec = matchingEntry.durationSec;
                this.durationSec = durationSec;
                progressSec = matchingEntry.progressSec;
            }
            // Fall back to the locally stored "progress:duration" pair
            if (progressSec == 0) {
                SharedPreferences prefs = ApiConfig.prefs;
                String mediaUrl = this.mediaUrl;
                Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
                SharedPreferences progressPrefs = ApiConfig.secondaryPrefs;
                LocalProgress localProg = null;
                if (progressPrefs != null) {
                    String cached = progressPrefs.getString(mediaUrl, null);
                    if (cached != null) {
                        try {
                            // The cached format is "progress:duration", so "1200:5400" yields 1200
                            // s of progress and 5400 s of duration. Non-numeric parts throw and
                            // are ignored, leaving localProg null.
                            limit = kotlin.text.StringsKt.split(cached, new String[]{":"}, false, 0);
                            if (limit.size() >= 2) {
                                localProg = new LocalProgress(
                                        java.lang.Integer.parseInt((String) limit.get(0)),
                                        java.lang.Integer.parseInt((String) limit.get(1))
                                );
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The local value wins only when it is strictly ahead of the history value, and it
                // then also supplies the duration.
                if (localProg != null && localProg.progressSec > progressSec) {
                    progressSec = localProg.progressSec;
                    this.durationSec = localProg.durationSec;
                }
            }
            this.resumeSec = progressSec;
        }

        // For example, a saved 12 s becomes 0 and playback starts over, while 16 s is kept.
        this.resumeSec = this.resumeSec <= 15 ? 0 : this.resumeSec;
        this.resolveAndPlay(false);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        g0_2 player = this.player;
        if (player == null) return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                this.seekBy(-15_000L);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                this.seekBy(15_000L);
                return true;
            case KeyEvent.KEYCODE_DPAD_UP: {
                PlayerView playerView = this.playerView;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
                u2.w_2 playerController = playerView.w;
                if (playerController != null) {
                    // While h() is true the up and down keys go to the default handler instead of
                    // seeking, which leaves focus navigation inside the controller working.
                    if (playerController.h()) return super.onKeyDown(keyCode, event);
                }
                this.seekBy(300_000L);
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                PlayerView playerView = this.playerView;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
                u2.w_2 playerController = playerView.w;
                if (playerController != null) {
                    if (playerController.h()) return super.onKeyDown(keyCode, event);
                }
                this.seekBy(-300_000L);
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (player.f()) {
                    player.Q(false);
                } else {
                    player.Q(true);
                }
                // After toggling play and pause the controls are shown and their 3.5 s hide timer
                // is restarted.
                this.showControls();
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                this.seekBy(-30_000L);
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                this.seekBy(30_000L);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showControls() {
        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        playerView.f(playerView.e());
        this.handler.removeCallbacks(this.hideControlsTask);
        // Rescheduling on every call means repeated key presses keep the controls visible until
        // 3.5 s after the last one.
        this.handler.postDelayed(this.hideControlsTask, 3500L);
    }

    /** Escalates live stall recovery: seek to live edge, reload source, re-resolve, then give up. */
    public final void recoverLiveStall(g0_2 player) {
        int stage;
        stage = this.liveStage;
        // The stage is read before the increment and capped at 3. The first stall runs case 0 and
        // leaves liveStage at 1, and the fourth and any later stall reach the default error.
        this.liveStage = Math.min(stage + 1, 3);
        this.lastStallMs = SystemClock.elapsedRealtime();
        Log.w("Player", "[Live] atasco detectado, recuperación stage=" + stage + " pos=" + player.v());

        try {
            switch (stage) {
                case 0:
                    this.showToast("Reconectando con el directo…");
                    player.g(player.t(), -9223372036854775807L, false);
                    player.K();
                    break;
                case 1:
                    this.showToast("Recargando transmisión…");
                    i0_2 mediaSource = this.mediaSource;
                    p_2 mediaSourceFactory = this.mediaSourceFactory;
                    if (mediaSource != null) {
                        if (mediaSourceFactory != null) {
                            player.O(mediaSourceFactory.e(mediaSource));
                            player.K();
                            player.Q(true);
                            break;
                        }
                    }
                    // Without a saved source or factory, the method recurses; liveStage is already
                    // 2 at this point, so the recursion runs the re-resolve step.
                    this.recoverLiveStall(player);
                    break;
                case 2:
                    this.showToast("Restableciendo canal…");
                    this.startPct = 0;
                    // Passing true marks the media request as a retry.
                    this.resolveAndPlay(true);
                    break;
                default:
                    this.showError("Transmisión interrumpida", "No se pudo restablecer el canal. Pulsa Reintentar.");
                    break;
            }
        } catch (Exception e) {
            Log.w("Player", "[Live] recuperación stage=" + stage + " falló: " + e.getMessage());
            try {
                this.recoverLiveStall(player);
            } catch (Exception e2) {
                this.showError("Transmisión interrumpida", "No se pudo restablecer el canal. Pulsa Reintentar.");
            }
        }
    }

    public final void releasePlayer() {
        this.handler.removeCallbacks(this.keepScreenOnTask);
        // The watchdog and controls tasks are cancelled here, while hideSeekHudTask is only
        // removed in onDestroy.
        this.stopped = false;

        this.handler.removeCallbacks(this.hideControlsTask);
        this.handler.removeCallbacks(this.stallWatchdogTask);

        g0_2 player = this.player;
        if (player != null) {
            PlayerPlaybackListener playerListener = this.playerListener;
            if (playerListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerListener");
                throw null;
            }
            // The listener is detached before the teardown below, so no playback callbacks reach
            // this activity during the release.
            player.L(playerListener);
            // Inlined player release
            player.a0();
            player.z.e(1, player.B());
            player.U(null);
            r0.c_2 cueGroup = r0.c_2.b;
            i1_2 emptyTrackGroups = i1_2.r;
            long currentPosition = player.f0.r;
            player.a0 = new r0.c_2(emptyTrackGroups);
            StringBuilder exoPlayerTag = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)));
            exoPlayerTag.append(" [AndroidXMedia3/1.3.1] [").append(s0.c0_2.e).append("] [");
            HashSet emptySet = j0_2.a;
            String buildCode;
            synchronized (j0_2.class) {
                String code = j0_2.b;
                buildCode = code;
            }
            exoPlayerTag.append(buildCode);
            exoPlayerTag.append("]");
            s0.q_2.e("ExoPlayerImpl", exoPlayerTag.toString());
            player.a0();
            if (s0.c0_2.a < 21) {
                AudioTrack audioTrack = player.N;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.N = null;
                }
            }
            player.y.f(false);
            player.A.f(false);
            player.B.f(false);
            d_2 audioFocus = player.z;
            audioFocus.c = null;
            audioFocus.a();
            if (!player.k.x()) {
                player.l.e(10, new MultiHandler(3));
            }
            player.l.d();
            player.i.a.removeCallbacksAndMessages(null);
            l1.d_2 analyticsCollector = player.s;
            y0.a_2 eventListener = player.q;
            l1.h_2 analyticsImpl = (l1.h_2) analyticsCollector;
            analyticsImpl.b.j(eventListener);
            if (player.f0.o) {
                player.f0 = player.f0.a();
            }
            player.f0 = player.f0.g(1);
            player.f0 = player.f0.b(player.f0.b);
            player.f0.p = player.f0.r;
            player.f0.q = 0L;
            y0.x_2 eventBroadcaster = (y0.x_2) player.q;
            s0.z_2 handler = eventBroadcaster.u;
            c_2.w(handler);
            UiRefreshTask broadcastTask = new UiRefreshTask(9, eventBroadcaster);
            handler.c(broadcastTask);
            player.h.a();
            player.M();
            Surface surface = player.P;
            if (surface != null) {
                surface.release();
                player.P = null;
            }
            player.a0 = r0.c_2.b;
            // The field is nulled in both branches, so seekBy, onKeyDown and showTrackPicker treat
            // the activity as having no player afterwards.
            this.player = null;
        } else {
            this.player = null;
        }

        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        // The view is detached even when no player existed, which keeps its controller from
        // pointing at a released instance.
        playerView.setPlayer(null);
    }

    /**
     * Offline items play mediaUrl straight away with no subtitle or source URL. Otherwise two
     * requests go out: "/api/dns" first, then the media lookup, with isRetry passed through and
     * the JSON result handed to the callback tagged 0.
     */
    public final void resolveAndPlay(boolean isRetry) {
        this.showLoading(10, "Resolviendo enlace…");
        if (this.isOffline) {
            this.startPlayback(this.mediaUrl, null, false, null);
            return;
        }
        ApiClient.get("/api/dns", new MultiHandler(1));
        ApiClient.getMedia(this.mediaUrl, isRetry, new JsonResponseCallback(this, 0));
    }

    public final void saveProgress(int progressSec, int durationSec) {
        boolean done;
        try {
            // Live and offline playback never records progress, either locally or on the server.
            if (this.isLive || this.isOffline) return;
            SharedPreferences prefs = ApiConfig.prefs;
            String mediaUrl = this.mediaUrl;
            Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
            // The local cache is written only once progress reaches 10 s, and a negative duration
            // is stored as 0.
            if (mediaUrl.length() != 0 && progressSec >= 10) {
                int duration;
                duration = durationSec > 0 ? durationSec : 0;
                // Nearly finished items drop their local resume point
                if (duration > 0 && (float) progressSec / duration > 0.93f) {
                    SharedPreferences progressPrefs = ApiConfig.secondaryPrefs;
                    if (progressPrefs != null) {
                        SharedPreferences.Editor edit = progressPrefs.edit();
                        if (edit != null) {
                            SharedPreferences.Editor removeCall = edit.remove(mediaUrl);
                            if (removeCall != null) {
                                removeCall.apply();
                            }
                        }
                    }
                } else {
                    SharedPreferences progressPrefs = ApiConfig.secondaryPrefs;
                    if (progressPrefs != null) {
                        SharedPreferences.Editor edit = progressPrefs.edit();
                        if (edit != null) {
                            // Stored as "progress:duration", the same format onCreate parses; an
                            // unknown duration is written as 0.
                            SharedPreferences.Editor putCall = edit.putString(mediaUrl, progressSec + ":" + duration);
                            if (putCall != null) {
                                putCall.apply();
                            }
                        }
                    }
                }
            }

            http.ImageLoader client = ApiClient.CLIENT;

            String requestUrl = this.mediaUrl;
            String requestMediaType = this.mediaType;
            String requestTitle = this.title;
            String requestImage = this.image;

            Intrinsics.checkNotNullParameter(requestUrl, "mediaUrl");
            Intrinsics.checkNotNullParameter(requestMediaType, "mediaType");
            Intrinsics.checkNotNullParameter(requestTitle, "title");
            Intrinsics.checkNotNullParameter(requestImage, "image");

            // Unlike the local cache, the server update carries no 10 s minimum.
            if (requestUrl.length() == 0) return;

            // Uses the same 0.93 ratio as the local cache, but against the raw durationSec, so a
            // duration of 0 or less always reports not completed.
            if (durationSec > 0 && (float) progressSec / durationSec > 0.93f) {
                done = true;
            } else {
                done = false;
            }

            JSONObject requestBody = new JSONObject()
                    .put("mediaUrl", requestUrl)
                    .put("mediaType", requestMediaType)
                    .put("title", requestTitle)
                    .put("image", requestImage)
                    .put("progressSec", progressSec)
                    .put("durationSec", durationSec)
                    .put("completed", done);

            Intrinsics.checkNotNull(requestBody);
            ApiClient.request("POST", "/api/history", requestBody, new ProgressSaveCallback());
        } catch (Throwable throwable) {
            // JSONObject.put can throw a checked JSONException; rethrow passes it on unchecked,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    public final void seekBy(long deltaMs) {
        g0_2 player = this.player;
        if (player == null) return;

        long maxPosition;
        // The target is clamped to the range from 0 to 500 ms before the end when the duration is
        // known. For example, duration 600000, position 590000 and +15000 give 605000, which is
        // clamped to 599500.
        long duration = player.A() > 0 ? player.A() : 0L;
        long target = player.v() + deltaMs;

        if (duration > 0) {
            maxPosition = duration - 500;
        } else {
            maxPosition = Long.MAX_VALUE;
        }

        // A known duration below 500 ms gives a negative maximum and reaches this exception; an
        // unknown duration leaves only the lower bound at 0.
        if (0 > maxPosition) {
            throw new IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum " + maxPosition + " is less than minimum 0."
            );
        }

        long seekMs = Math.max(0L, Math.min(target, maxPosition));
        player.h(5, seekMs);

        TextView playerHud = (TextView) this.findViewById(R.id.seek_hud);
        // Any delta that is not positive, including 0, shows the rewind arrow. For example, "⏩
        // 09:59 / 10:00" appears for a forward seek with a known duration.
        String direction = deltaMs > 0 ? "⏩ " : "⏪ ";
        String formattedTime = PlayerActivity.formatTime(seekMs);
        String totalTime = duration > 0 ? " / " + PlayerActivity.formatTime(duration) : "";
        playerHud.setText(direction + formattedTime + totalTime);
        playerHud.setVisibility(View.VISIBLE);

        this.handler.removeCallbacks(this.hideSeekHudTask);
        // The HUD hides 1.6 s after the last seek, while the controls keep their own 3.5 s timer
        // through showControls.
        this.handler.postDelayed(this.hideSeekHudTask, 1600L);
        this.showControls();
    }

    public final void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            // The same flag value is added or cleared, so repeated calls with the same argument
            // have no further effect.
            this.getWindow().addFlags(128);
            return;
        }
        this.getWindow().clearFlags(128);
    }

    @Override
    public final void onDestroy() {
        // All three UI tasks are removed here, and releasePlayer then cancels the watchdog and
        // tears down the player before the superclass finishes destroying.
        this.handler.removeCallbacks(this.keepScreenOnTask);
        this.handler.removeCallbacks(this.hideControlsTask);
        this.handler.removeCallbacks(this.hideSeekHudTask);
        this.releasePlayer();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen-on state is re-evaluated from the current player each time the activity
        // returns to the foreground.
        this.updateKeepScreenOn();
    }

    @Override
    public final void onStop() {
        g0_2 player = this.player;
        if (player != null) {
            // Final save
            int progressSec = (int) (player.v() / 1000);
            int durationSec = player.A() > 0 ? (int) (player.A() / 1000) : 0;

            this.saveProgress(progressSec, durationSec);
        }

        this.setKeepScreenOn(false);

        HistoryStore.loadHistory(null, 3);

        super.onStop();
    }

    public static final int INITIAL_FLAG = 0;

    /**
     * Truncates to whole seconds and adds an hours part only when it is nonzero. For example,
     * 3725000 ms gives "1:02:05" and 65000 ms gives "01:05".
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long hours = totalSeconds / 3600;
        totalSeconds %= 3600;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        String result;
        if (hours > 0) {
            result = String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            result = String.format("%02d:%02d", minutes, seconds);
        }
        Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        return result;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown from a method that
     * declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
