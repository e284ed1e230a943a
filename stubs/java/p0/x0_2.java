/* Stand-in for the media engine's player view of events (the engine is not served here; only what the app calls). */
package p0;

public class x0_2 {
}
