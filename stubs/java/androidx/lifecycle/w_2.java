/* Stand-in for the image library's internals (not served here): a model loader cache. */
package androidx.lifecycle;

import java.util.HashMap;

public final class w_2 extends HashMap<Object, Object> {
    public w_2(int kind) {
    }
}
