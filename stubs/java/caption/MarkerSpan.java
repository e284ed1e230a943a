/* Stand-in for the media engine's subtitle marker span (the engine is not served here; only what the app calls). */
package caption;

public final class MarkerSpan {
}
