/* Stand-in for the media engine's ad insertion provider (the engine is not served here; only what the app calls). */
package p0;

public class b0_2 {
}
