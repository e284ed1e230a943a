/* Stand-in for the media engine's releasable loader (the engine is not served here; only what the app calls). */
package loader;

public interface Releasable {
    void release();
}
