/* Stand-in for the media engine's load error policy (the engine is not served here; only what the app calls). */
package o1;

public final class o_2 {
}
