/* Stand-in for the image library's internals (not served here): an object that can live in a pool. */
package pools;

public interface Poolable {
    BufferPool getBufferPool();
}
