/* Stand-in for the media engine's player error (the engine is not served here; only what the app calls). */
package p0;

public class t0_2 {
}
