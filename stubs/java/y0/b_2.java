/* Stand-in for the media engine's analytics event time (the engine is not served here; only what the app calls). */
package y0;

public final class b_2 {
    public final long realtimeMs;

    public b_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
