/* Stand-in for the media engine's listener event with flags (the engine is not served here; only what the app calls). */
package util;

import common.Flags;

public interface IterationFinishedEvent {
    void invoke(Object listener, Flags flags);
}
