/* Stand-in for the media engine's request metadata (the engine is not served here; only what the app calls). */
package p0;

public class e0_2 {
    public static final e0_2 d = new e0_2();
}
