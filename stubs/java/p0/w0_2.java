/* Stand-in for the media engine's position info (the engine is not served here; only what the app calls). */
package p0;

public class w0_2 {
}
