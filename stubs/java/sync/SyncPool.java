/* Stand-in for the image library's internals (not served here): a synchronized bounded object pool. */
package sync;

import java.util.ArrayDeque;

public final class SyncPool {
    private final int size;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public SyncPool(int size) {
        this.size = size;
    }

    public synchronized Object acquire() {
        return pool.poll();
    }

    public synchronized boolean release(Object instance) {
        return pool.size() < size && pool.offer(instance);
    }
}
