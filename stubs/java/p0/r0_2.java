/* Stand-in for the media engine's playback parameters (the engine is not served here; only what the app calls). */
package p0;

public class r0_2 {
}
