/* Stand-in for the media engine's clock (the engine is not served here; only what the app calls). */
package util;

public interface TimeSource {
}
