/* Stand-in for the media engine's ads configuration (the engine is not served here; only what the app calls). */
package p0;

public final class c0_2 {
    public c0_2(b0_2 provider) {
    }
}
