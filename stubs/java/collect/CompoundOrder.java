/* Stand-in for the media engine's compound ordering (the engine is not served here; only what the app calls). */
package collect;

public final class CompoundOrder extends SortOrder {
}
