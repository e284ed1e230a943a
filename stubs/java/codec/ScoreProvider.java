/* Stand-in for the media engine's codec scoring (the engine is not served here; only what the app calls). */
package codec;

public interface ScoreProvider {
    int getScore(Object value);
}
