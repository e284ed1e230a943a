/* Stand-in for the media engine's analytics collector (the engine is not served here; only what the app calls). */
package l1;

public class d_2 {
}
