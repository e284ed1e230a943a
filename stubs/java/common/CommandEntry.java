/* Stand-in for the media engine's player command entry (the engine is not served here; only what the app calls). */
package common;

public final class CommandEntry {
    public final Object value;

    public CommandEntry(Object value) {
        this.value = value;
    }
}
