/* Stand-in for the media engine's renderers factory (the engine is not served here; only what the app calls). */
package x0;

import android.content.Context;

public final class l_2 {
    public boolean c;

    public l_2(Context context) {
    }
}
