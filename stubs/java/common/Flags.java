/* Stand-in for the media engine's event flags (the engine is not served here; only what the app calls). */
package common;

public final class Flags {
}
