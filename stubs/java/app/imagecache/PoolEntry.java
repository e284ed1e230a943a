/* Stand-in for the image library's internals (not served here): an entry an ObjectPool hands out and takes back. */
package app.imagecache;

public final class PoolEntry {
    public Object value;
}
