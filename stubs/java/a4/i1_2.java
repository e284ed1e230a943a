/* Stand-in for the media engine's empty immutable list (the engine is not served here; only what the app calls). */
package a4;

import java.util.Collections;

public final class i1_2 extends n0_2 {
    public static final i1_2 r = new i1_2();

    private i1_2() {
        super(Collections.emptyList());
    }
}
