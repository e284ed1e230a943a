/* Stand-in for the media engine's player events (the engine is not served here; only what the app calls). */
package j;

public final class a0_2 {
}
