/* Stand-in for the media engine's cue group (the engine is not served here; only what the app calls). */
package r0;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final c_2 b = new c_2(Collections.emptyList());
    public final List<?> cues;

    public c_2(List<?> cues) {
        this.cues = cues;
    }
}
