/* Stand-in for the media engine's playback state value (the engine is not served here; only what the app calls). */
package p0;

public class q0_2 {
}
