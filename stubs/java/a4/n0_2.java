/* Stand-in for the media engine's immutable list (the engine is not served here; only what the app calls). */
package a4;

import java.util.ArrayList;
import java.util.Collection;

public class n0_2 extends ArrayList<Object> {
    public n0_2(Collection<?> items) {
        super(items);
    }

    public static n0_2 i(Collection<?> items) {
        return new n0_2(items);
    }
}
