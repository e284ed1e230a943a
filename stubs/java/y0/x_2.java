/* Stand-in for the media engine's analytics collector (the engine is not served here; only what the app calls). */
package y0;

import android.os.Handler;
import android.os.Looper;
import app.receiver.BroadcastListener;
import s0.ListenerSet;
import s0.z_2;

public final class x_2 implements a_2, BroadcastListener {
    public final ListenerSet s = new ListenerSet();
    public final z_2 u = new z_2(new Handler(Looper.getMainLooper()));

    /** Released: its listeners hear no more. */
    @Override
    public void onBroadcast() {
        s.d();
    }
}
