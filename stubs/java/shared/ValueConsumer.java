/* Stand-in for the media engine's value consumer (the engine is not served here; only what the app calls). */
package shared;

public interface ValueConsumer {
    void accept(Object value);
}
