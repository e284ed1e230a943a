/* Stand-in for the media engine's load event info (the engine is not served here; only what the app calls). */
package h1;

public final class y_2 {
}
