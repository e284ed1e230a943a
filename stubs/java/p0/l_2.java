/* Stand-in for the media engine's device info (the engine is not served here; only what the app calls). */
package p0;

public class l_2 {
}
