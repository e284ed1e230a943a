/* Stand-in for the media engine's player builder (the engine is not served here; only what the app calls). */
package x0;

import android.content.Context;

public final class q_2 {
    public final Context context;
    public boolean t;
    public n_2 d;
    public n_2 e;
    public n_2 f;

    public q_2(Context context, l_2 renderers) {
        this.context = context;
    }
}
