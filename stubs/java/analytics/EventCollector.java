/* Stand-in for the media engine's analytics event collector (the engine is not served here; only what the app calls). */
package analytics;

import util.TimeSource;

public final class EventCollector {
    public final TimeSource clock;

    public EventCollector(TimeSource clock) {
        this.clock = clock;
    }
}
