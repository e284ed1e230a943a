/* Stand-in for the media engine's error cause marker (the engine is not served here; only what the app calls). */
package androidx.fragment.app;

public final class r_2 extends RuntimeException {
    public r_2(int kind) {
        super("Player release timed out.");
    }
}
