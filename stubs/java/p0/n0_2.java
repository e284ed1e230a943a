/* Stand-in for the media engine's playlist metadata (the engine is not served here; only what the app calls). */
package p0;

public class n0_2 {
}
