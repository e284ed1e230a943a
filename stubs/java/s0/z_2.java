/* Stand-in for the media engine's handler wrapper (the engine is not served here; only what the app calls). */
package s0;

import android.os.Handler;

public final class z_2 {
    public final Handler a;

    public z_2(Handler a) {
        this.a = a;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
