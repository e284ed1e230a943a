/*
 * Keeps a deque of reusable objects shared between threads. obtain pops an entry or makes a new
 * PoolEntry when the deque is empty. release pushes one back while fewer than 10 are held, and
 * recycle clears a Slot's value and extra before queuing it.
 */
package app.imagecache;

import java.util.ArrayDeque;

import slot.Slot;
import util.Hex;

public final class ObjectPool {
    public final ArrayDeque pool;

    /**
     * Passing 1 starts the deque with an initial capacity of 0; any other value uses ArrayDeque's
     * default capacity.
     */
    public ObjectPool(int i) {
        switch (i) {
            case 1:
                char[] hexDigits = Hex.digits;
                this.pool = new ArrayDeque(0);
                return;
            default:
                this.pool = new ArrayDeque();
                return;
        }
    }

    /**
     * Clearing both fields before queuing drops the references the slot held, so an idle pooled
     * slot does not keep them reachable.
     */
    public final synchronized void recycle(Slot slot) {
        slot.value = null;
        slot.extra = null;
        this.pool.offer(slot);
    }

    /**
     * An empty pool yields a fresh PoolEntry, so an empty pool never makes this return null.
     */
    public final PoolEntry obtain() {
        PoolEntry entry;
        synchronized (this.pool) {
            try {
                entry = (PoolEntry) this.pool.poll();
                if (entry == null) {
                    entry = new PoolEntry();
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return entry;
    }

    // Keeps at most 10 entries for reuse
    public final void release(PoolEntry entry) {
        synchronized (this.pool) {
            try {
                if (this.pool.size() < 10) {
                    this.pool.offer(entry);
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
