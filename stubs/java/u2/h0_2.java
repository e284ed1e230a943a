/* Stand-in for the media engine's controller visibility listener (the engine is not served here; only what the app calls). */
package u2;

public interface h0_2 {
}
