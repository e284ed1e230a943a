/*
 * Collects what memory cache sizing needs: the ActivityManager, the display metrics wrapped in a
 * Dispatcher, and a scale factor. The scale is 4 below API 26 and 1 from API 26, but 0 on low-RAM
 * devices from API 26.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import support.Dispatcher;

public final class MemorySizeCalculator {
    public static final int DEFAULT_SCALE = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final ActivityManager activityManager;
    public float memoryScale;
    public final Dispatcher memoryCache;
    public final Context context;

    public MemorySizeCalculator(Context context) {
        int i = DEFAULT_SCALE;
        this.memoryScale = i;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryCache = new Dispatcher(7, context.getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.memoryScale = 0.0f;
        }
    }
}
