/* Stand-in for the media engine's timeline (the engine is not served here; only what the app calls). */
package p0;

public class i1_2 {
}
