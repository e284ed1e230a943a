/* Stand-in for the media engine's decoder counters (the engine is not served here; only what the app calls). */
package x0;

public final class f_2 {
}
