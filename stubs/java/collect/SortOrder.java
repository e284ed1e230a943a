/* Stand-in for the media engine's ordering (the engine is not served here; only what the app calls). */
package collect;

public class SortOrder {
}
