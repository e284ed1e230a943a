/* Stand-in for the media engine's media metadata (the engine is not served here; only what the app calls). */
package p0;

public final class l0_2 {
    public final CharSequence title;

    public l0_2(k0_2 builder) {
        title = builder.a;
    }
}
