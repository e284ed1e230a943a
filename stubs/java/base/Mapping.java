/* Stand-in for the media engine's value mapping (the engine is not served here; only what the app calls). */
package base;

public interface Mapping {
    Object apply(Object value);
}
