/* Stand-in for the media engine's base player (the engine is not served here; only what the app calls). */
package p0;

public abstract class g_2 {
    /** Seeks within the current item; the command says what kind of seek it is. */
    public abstract void h(int command, long positionMs);
}
