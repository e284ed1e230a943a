/* Stand-in for the media engine's clipping configuration (the engine is not served here; only what the app calls). */
package p0;

public final class y_2 {
    public y_2(w_2 settings) {
    }
}
