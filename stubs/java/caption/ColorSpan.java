/* Stand-in for the media engine's subtitle colour span (the engine is not served here; only what the app calls). */
package caption;

public final class ColorSpan {
    public static final String KEY_FOREGROUND_COLOR = "0";
    public static final String KEY_BACKGROUND_COLOR = "1";
    public static final String KEY_WINDOW_COLOR = "2";
    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;

    public ColorSpan(int foregroundColor, int backgroundColor, int windowColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
    }
}
