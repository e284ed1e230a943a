/* Stand-in for the media engine's track selector (the engine is not served here; only what the app calls). */
package k1;

import android.content.Context;

public final class p_2 {
    private j_2 parameters = new j_2(new i_2(null));

    public p_2(Context context) {
    }

    public j_2 g() {
        return parameters;
    }

    public void b(j_2 parameters) {
        this.parameters = parameters;
    }
}
