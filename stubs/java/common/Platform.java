/* Stand-in for the media engine's platform facts. */
package common;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
