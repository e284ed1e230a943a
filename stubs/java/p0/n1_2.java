/* Stand-in for the media engine's video size (the engine is not served here; only what the app calls). */
package p0;

public class n1_2 {
}
