/* Stand-in for the media engine's platform facts (the engine is not served here; only what the app calls). */
package util;

import android.os.Build;

public final class Platform {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
