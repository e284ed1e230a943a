/* Stand-in for the media engine's player commands (the engine is not served here; only what the app calls). */
package p0;

public class u0_2 {
}
