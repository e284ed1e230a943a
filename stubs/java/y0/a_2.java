/* Stand-in for the media engine's analytics collector (the engine is not served here; only what the app calls). */
package y0;

public interface a_2 {
}
