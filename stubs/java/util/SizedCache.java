/* Stand-in for the image library's internals (not served here): an LRU cache bounded by the summed size of its items. */
package util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedCache {
    protected long maxSize;
    private long currentSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public SizedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getSize(Object item) {
        return 1;
    }

    public void onItemEvicted(Object key, Object item) {
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    /**
     * Unlike the image library's cache, this put keeps items bigger than the cache and never
     * reports a replaced item as evicted.
     */
    public synchronized Object put(Object key, Object item) {
        Object old = map.put(key, item);
        currentSize += getSize(item);
        if (old != null) currentSize -= getSize(old);
        trimToSize(maxSize);
        return old;
    }

    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> eldest = it.next();
            it.remove();
            currentSize -= getSize(eldest.getValue());
            onItemEvicted(eldest.getKey(), eldest.getValue());
        }
    }
}
