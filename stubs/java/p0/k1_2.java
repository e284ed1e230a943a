/* Stand-in for the media engine's tracks of the current item (the engine is not served here; only what the app calls). */
package p0;

import java.util.List;

public final class k1_2 {
    public final List<j1_2> a;

    public k1_2(List<j1_2> a) {
        this.a = a;
    }

    /** Whether a track of this type is selected. */
    public boolean b(int type) {
        for (j1_2 group : a) if (group.b.c == type) return true;
        return false;
    }
}
