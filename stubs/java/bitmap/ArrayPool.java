/* Stand-in for the image library's internals (not served here): a pool of arrays by size. */
package bitmap;

public interface ArrayPool {
    Object get(int size, Class<?> type);
}
