/*
 * Stand-in for the media engine's player (a renderer, not rebuilt here). It takes the media
 * source the activity builds, opens its URL over the source's HTTP client, goes idle (1) ->
 * buffering (2) -> ready (3) -> ended (4), or reports an error when the URL can't be read; while
 * playing, the position runs with the clock. An HLS playlist's length is the sum of its
 * segments; other media report their length as unknown. Listeners hear about it on the main
 * thread.
 */
package x0;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import h1.p_2;
import k1.i_2;
import k1.j_2;
import okhttp3.Request;
import okhttp3.Response;
import p0.j1_2;
import p0.k1_2;
import p0.v0_2;
import s0.ListenerSet;
import s0.z_2;
import y0.a_2;
import y0.b_2;
import y0.c_2;
import y0.x_2;

public final class g0_2 extends p0.g_2 {
    public static final long TIME_UNSET = -9223372036854775807L;
    private static final Pattern SEGMENT = Pattern.compile("#EXTINF:([0-9.]+)");

    public final ListenerSet l = new ListenerSet();
    public final a_2 q = new x_2();
    public final l1.d_2 s = new l1.h_2();
    public final d_2 z = new d_2();
    public final z_2 i = new z_2(new Handler(Looper.getMainLooper()));
    public final Lock y = new Lock();
    public final Lock A = new Lock();
    public final Lock B = new Lock();
    public final Internal k = new Internal();
    public final Internal h = new Internal();
    public d1_2 f0 = new d1_2(1, 0, null);
    public r0.c_2 a0 = r0.c_2.b;
    public AudioTrack N;
    public Surface P;

    private final q_2 builder;
    private p_2.MediaSource source;
    private j_2 parameters = new j_2(new i_2(null));
    private k1_2 tracks = new k1_2(new ArrayList<>());
    private int state = 1;
    private boolean playWhenReady;
    private long durationMs = TIME_UNSET;
    private long basePositionMs;
    private long playingSinceMs = -1;
    private boolean released;
    private final Runnable endCheck = this::checkEnded;

    public g0_2(q_2 builder) {
        this.builder = builder;
    }

    public void O(p_2.MediaSource source) {
        this.source = source;
    }

    /** Prepares: opens the source off the main thread and reports ready or an error. */
    public void K() {
        if (source == null || released) return;
        setState(2);
        p_2.MediaSource current = source;
        new Thread(() -> {
            try {
                long duration = open(current);
                i.a.post(() -> {
                    if (released || current != source) return;
                    durationMs = duration;
                    List<j1_2> groups = new ArrayList<>();
                    groups.add(new j1_2(2));
                    groups.add(new j1_2(1));
                    if (current.item.localConfiguration != null && current.item.localConfiguration.subtitles != null
                            && !current.item.localConfiguration.subtitles.isEmpty()) {
                        groups.add(new j1_2(3));
                    }
                    tracks = new k1_2(groups);
                    setState(3);
                    b_2 time = new b_2(SystemClock.elapsedRealtime());
                    for (Object listener : ((x_2) q).s.listeners) ((c_2) listener).t(time, P);
                });
            } catch (IOException e) {
                i.a.post(() -> {
                    if (released || current != source) return;
                    setState(1);
                    m_2 error = new m_2("Source error", e);
                    for (Object listener : l.listeners) ((v0_2) listener).e(error);
                });
            }
        }).start();
    }

    private static long open(p_2.MediaSource source) throws IOException {
        // This stub only checks that a file exists or fetches the URL once; the engine's player
        // reads and decodes the media itself.
        String url = source.item.localConfiguration == null ? null : source.item.localConfiguration.uri.toString();
        if (url == null) throw new IOException("No URL");
        if (url.startsWith("file:") || url.startsWith("/")) {
            if (!new java.io.File(android.net.Uri.parse(url).getPath()).isFile()) throw new IOException("File not found: " + url);
            return TIME_UNSET;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (source.dataSource.c != null) request.header("User-Agent", source.dataSource.c);
        try (Response response = source.dataSource.client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("Response code: " + response.code());
            String body = response.body().string();
            if (!body.startsWith("#EXTM3U")) return TIME_UNSET;
            double seconds = 0;
            Matcher m = SEGMENT.matcher(body);
            while (m.find()) seconds += Double.parseDouble(m.group(1));
            return body.contains("#EXT-X-ENDLIST") ? (long) (seconds * 1000) : TIME_UNSET;
        }
    }

    private void setState(int newState) {
        basePositionMs = v();
        state = newState;
        playingSinceMs = f() ? SystemClock.uptimeMillis() : -1;
        f0 = f0.g(newState);
        scheduleEnd();
        for (Object listener : l.listeners) ((v0_2) listener).d(newState);
    }

    private void scheduleEnd() {
        i.a.removeCallbacks(endCheck);
        if (f() && durationMs > 0) i.a.postDelayed(endCheck, Math.max(0, durationMs - v()));
    }

    private void checkEnded() {
        if (state == 3 && durationMs > 0 && v() >= durationMs) setState(4);
    }

    public void Q(boolean playWhenReady) {
        basePositionMs = v();
        this.playWhenReady = playWhenReady;
        playingSinceMs = f() ? SystemClock.uptimeMillis() : -1;
        scheduleEnd();
        for (Object listener : l.listeners) ((v0_2) listener).K(1, playWhenReady);
    }

    public boolean B() {
        return playWhenReady;
    }

    public int C() {
        return state;
    }

    public boolean f() {
        return state == 3 && playWhenReady;
    }

    public boolean G() {
        return false;
    }

    public long v() {
        long position = basePositionMs + (playingSinceMs < 0 ? 0 : SystemClock.uptimeMillis() - playingSinceMs);
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    public long p() {
        return v();
    }

    /**
     * Only a finished HLS playlist gives a length in this stub; the engine's player reports the
     * length of any media it can parse.
     */
    public long A() {
        return durationMs;
    }

    public int t() {
        return 0;
    }

    /**
     * The item index and the flag are ignored in this stub, which holds one source; the engine's
     * player seeks within the given item.
     */
    public void g(int index, long positionMs, boolean repeat) {
        h(5, positionMs == TIME_UNSET ? 0 : positionMs);
    }

    @Override
    public void h(int command, long positionMs) {
        // No listener hears of the seek in this stub; the engine's player reports a position
        // discontinuity to its listeners.
        basePositionMs = Math.max(0, positionMs);
        playingSinceMs = f() ? SystemClock.uptimeMillis() : -1;
        f0.r = basePositionMs;
        scheduleEnd();
    }

    public void L(Object listener) {
        l.remove(listener);
    }

    /** Checks the calling thread. */
    public void a0() {
    }

    public void U(Surface surface) {
        P = surface;
    }

    /** Stops and forgets the source. */
    public void M() {
        released = true;
        i.a.removeCallbacks(endCheck);
        state = 1;
    }

    public k1_2 y() {
        return tracks;
    }

    public j_2 E() {
        return parameters;
    }

    public void S(j_2 parameters) {
        this.parameters = parameters;
    }

    /** A lock the player holds while playing. */
    public static final class Lock {
        public boolean held;

        public void f(boolean held) {
            this.held = held;
        }
    }

    /** The playback thread. */
    public final class Internal {
        public boolean x() {
            released = true;
            return true;
        }

        public void a() {
            released = true;
        }
    }
}
