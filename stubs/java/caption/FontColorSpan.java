/* Stand-in for the media engine's subtitle font span (the engine is not served here; only what the app calls). */
package caption;

public final class FontColorSpan {
    public static final String KEY_FONT_FAMILY = "0";
    public static final String KEY_COLOR = "1";
    public final int color;
    public final String fontFamily;

    public FontColorSpan(int color, String fontFamily) {
        this.color = color;
        this.fontFamily = fontFamily;
    }
}
