/* Stand-in for the media engine's extractor factory (the engine is not served here; only what the app calls). */
package extractor;

import android.net.Uri;

import java.util.Map;

import text.SubtitleParserFactory;

public interface ExtractorFactory {
    ExtractorFactory setSubtitleParserFactory(SubtitleParserFactory factory);

    ExtractorFactory setTranscodingEnabled(boolean enabled);

    StreamExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
