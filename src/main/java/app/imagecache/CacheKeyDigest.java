/*
 * Pairs a MessageDigest with its own BufferPool, so the digest object can be held in a pool
 * through the Poolable interface.
 */
package app.imagecache;

import java.security.MessageDigest;

import pools.BufferPool;
import pools.Poolable;

public final class CacheKeyDigest implements Poolable {
    public final BufferPool bufferPool = new BufferPool();
    public final MessageDigest digest;

    public CacheKeyDigest(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final BufferPool getBufferPool() {
        return this.bufferPool;
    }
}
