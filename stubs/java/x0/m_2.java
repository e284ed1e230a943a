/* Stand-in for the media engine's playback error (the engine is not served here; only what the app calls). */
package x0;

public final class m_2 extends Exception {
    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
