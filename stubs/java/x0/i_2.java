/* Stand-in for the media engine's load control (the engine is not served here; only what the app calls). */
package x0;

import l1.e_2;

public final class i_2 {
    public final int minBufferMs;
    public final int maxBufferMs;

    public i_2(e_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
    }

    /** Checks that one buffer setting is at least another. */
    public static void a(int value, int min, String name, String minName) {
        if (value < min) throw new IllegalArgumentException(name + " cannot be less than " + minName);
    }
}
