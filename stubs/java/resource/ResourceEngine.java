/* Stand-in for the image library's internals (not served here): the engine told when a cached resource is evicted; it recycles it. */
package resource;

import app.imagecache.EvictionListener;

public final class ResourceEngine implements EvictionListener {
    public final Recycler recycler = new Recycler();

    public static final class Recycler {
        public void recycle(Resource resource, boolean forceNextFrame) {
            resource.recycle();
        }
    }
}
