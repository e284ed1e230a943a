/*
 * SizedCache whose behaviour is chosen by the constructor. The long constructor gives a resource
 * cache that weighs each entry by its own size and hands evicted resources to the owner's
 * recycler. The Dispatcher constructor gives a cache capped at 500 where each entry weighs 1, and
 * evicted ModelKeys go back to ModelKey.pool.
 */
package app.imagecache;

import java.util.ArrayDeque;

import model.ModelKey;
import resource.Resource;
import resource.ResourceEngine;
import support.Dispatcher;
import util.SizedCache;

public final class BitmapLruCache extends SizedCache {
    // 0: resource cache, 1: model key cache
    public final int kind;
    /**
     * For the resource cache this starts null, and eviction skips recycling while it stays null.
     */
    public Object owner;

    public BitmapLruCache(long j) {
        super(j);
        this.kind = 0;
    }

    @Override
    public final int getSize(Object obj) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) obj;
                // A null resource still counts as 1, so it takes room in the budget.
                return resource != null ? resource.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) obj2;
                EvictionListener listener = (EvictionListener) this.owner;
                if (listener == null || resource == null) {
                    return;
                }
                ((ResourceEngine) listener).recycler.recycle(resource, true);
                return;
            default:
                ModelKey key = (ModelKey) obj;
                ArrayDeque arrayDeque = ModelKey.pool;
                // Locks the shared pool deque because ArrayDeque is not thread-safe and the pool
                // is static.
                synchronized (arrayDeque) {
                    try {
                        arrayDeque.offer(key);
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return;
        }
    }

    /**
     * Example: level 60 trims to 0 and empties the cache. Level 20, or exactly 15, with maxSize
     * 1000 trims to 500. Any other level below 20, such as 10, leaves the cache unchanged.
     */
    public final void trimMemory(int i) {
        long j;
        if (i >= 40) {
            trimToSize(0L);
        } else if (i >= 20 || i == 15) {
            synchronized (this) {
                // maxSize is read under the cache lock, and trimToSize runs after that lock is
                // released.
                j = this.maxSize;
            }
            trimToSize(j / 2);
        }
    }

    public BitmapLruCache(Dispatcher dispatcher) {
        super(500L);
        this.kind = 1;
        this.owner = dispatcher;
    }
}
