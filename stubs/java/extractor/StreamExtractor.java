/* Stand-in for the media engine's container extractor (the engine is not served here; only what the app calls). */
package extractor;

public interface StreamExtractor {
}
