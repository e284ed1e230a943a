/* Stand-in for the image library's internals (not served here): makes bounded object pools. */
package pools;

import support.Dispatcher;
import sync.SyncPool;

public final class Pools {
    public static SyncPool create(int size, Dispatcher factory) {
        return new SyncPool(size);
    }
}
