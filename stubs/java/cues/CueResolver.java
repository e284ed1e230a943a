/* Stand-in for the media engine's cue resolution (the engine is not served here; only what the app calls). */
package cues;

import collect.SortOrder;

public final class CueResolver {
    public static final SortOrder PRIORITY_ORDER = new SortOrder();
}
