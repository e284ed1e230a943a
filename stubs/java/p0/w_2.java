/* Stand-in for the media engine's extractor settings (the engine is not served here; only what the app calls). */
package p0;

public class w_2 {
}
