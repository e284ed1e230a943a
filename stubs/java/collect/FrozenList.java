/* Stand-in for the media engine's immutable list (the engine is not served here; only what the app calls). */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FrozenList {
    public static List<Object> copyOf(Collection<?> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
