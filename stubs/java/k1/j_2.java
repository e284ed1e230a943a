/* Stand-in for the media engine's track selection parameters (the engine is not served here; only what the app calls). */
package k1;

public final class j_2 {
    public final boolean selectUndeterminedTextLanguage;

    public j_2(i_2 builder) {
        selectUndeterminedTextLanguage = builder.w;
    }
}
