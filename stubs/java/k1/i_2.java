/* Stand-in for the media engine's track selection parameters builder (the engine is not served here; only what the app calls). */
package k1;

public final class i_2 {
    public boolean w;

    public i_2(j_2 parameters) {
        w = parameters != null && parameters.selectUndeterminedTextLanguage;
    }

    /** Clears the preferred text languages. */
    public void i() {
    }

    /** Clears the preferred text role flags. */
    public void h() {
    }

    public j_2 e() {
        return new j_2(this);
    }
}
