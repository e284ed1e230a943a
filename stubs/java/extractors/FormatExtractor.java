/* Stand-in for the media engine's container format extractor (the engine is not served here; only what the app calls). */
package extractors;

import extractor.StreamExtractor;

public final class FormatExtractor implements StreamExtractor {
}
