/* Stand-in for the image library's internals (not served here): a pool of byte arrays. */
package recycle;

public interface ArrayPool {
}
