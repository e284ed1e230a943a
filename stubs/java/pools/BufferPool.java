/* Stand-in for the image library's internals (not served here): a marker of a pooled object's state. */
package pools;

public final class BufferPool {
    public volatile boolean recycled;
}
