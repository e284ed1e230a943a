/* Stand-in for the media engine's media metadata builder (the engine is not served here; only what the app calls). */
package p0;

public class k0_2 {
    public CharSequence a;
}
