/* Stand-in for the media engine's supplier (the engine is not served here; only what the app calls). */
package x0;

public final class n_2 {
    public final int kind;
    public final Object value;

    public n_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
