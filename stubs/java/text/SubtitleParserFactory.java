/* Stand-in for the media engine's subtitle parser factory (the engine is not served here; only what the app calls). */
package text;

public interface SubtitleParserFactory {
}
