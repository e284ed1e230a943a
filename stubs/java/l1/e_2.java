/* Stand-in for the media engine's buffer allocator (the engine is not served here; only what the app calls). */
package l1;

public final class e_2 {
}
