/* Stand-in for the media engine's log (the engine is not served here; only what the app calls). */
package s0;

import android.util.Log;

public final class q_2 {
    public static void e(String tag, String message) {
        Log.i(tag, message);
    }
}
