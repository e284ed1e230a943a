/* Stand-in for the media engine's DRM configuration (the engine is not served here; only what the app calls). */
package p0;

public final class a0_2 {
    public a0_2(z_2 builder) {
    }
}
