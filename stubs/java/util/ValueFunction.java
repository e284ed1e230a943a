/* Stand-in for the media engine's value function (the engine is not served here; only what the app calls). */
package util;

public interface ValueFunction {
    Object apply(Object value);
}
