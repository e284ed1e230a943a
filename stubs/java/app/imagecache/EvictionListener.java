/* Stand-in for the image library's internals (not served here): what a memory cache tells when it evicts. */
package app.imagecache;

public interface EvictionListener {
}
