/* Stand-in for the media engine's media source entry (the engine is not served here; only what the app calls). */
package source;

public final class SourceEntry {
}
