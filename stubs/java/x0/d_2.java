/* Stand-in for the media engine's audio focus manager (the engine is not served here; only what the app calls). */
package x0;

public final class d_2 {
    public Object c;

    public int e(int state, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }

    public void a() {
    }
}
