/* Stand-in for the media engine's platform facts (the engine is not served here; only what the app calls). */
package s0;

import android.os.Build;

public final class c0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    /** Microseconds to milliseconds, keeping the unset marker. */
    public static long Z(long timeUs) {
        return timeUs == Long.MIN_VALUE + 1 || timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }
}
