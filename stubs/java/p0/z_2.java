/* Stand-in for the media engine's DRM configuration builder (the engine is not served here; only what the app calls). */
package p0;

public final class z_2 {
    public Object a;
    public Object b;
}
