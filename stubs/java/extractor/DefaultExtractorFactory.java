/* Stand-in for the media engine's default extractors (the engine is not served here; only what the app calls). */
package extractor;

public final class DefaultExtractorFactory {
    public static final int[] DEFAULT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};
}
