/* Stand-in for the media engine's listener event (the engine is not served here; only what the app calls). */
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
