/* Stand-in for the media engine's timed cue group (the engine is not served here; only what the app calls). */
package text;

public final class TimedCues {
    public long startTimeUs;
    public long durationUs;
}
