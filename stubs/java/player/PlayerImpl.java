/* Stand-in for the media engine's player flags (the engine is not served here; only what the app calls). */
package player;

public final class PlayerImpl {
    public static final int INITIAL_FLAG = 0;
}
