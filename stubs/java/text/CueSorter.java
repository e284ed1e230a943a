/* Stand-in for the media engine's cue ordering (the engine is not served here; only what the app calls). */
package text;

import collect.CompoundOrder;

public final class CueSorter {
    public static final CompoundOrder START_ORDER = new CompoundOrder();
}
