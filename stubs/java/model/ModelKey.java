/* Stand-in for the image library's internals (not served here): a model cache key, recycled through a pool. */
package model;

import java.util.ArrayDeque;

public final class ModelKey {
    public static final ArrayDeque<ModelKey> pool = new ArrayDeque<>();
}
