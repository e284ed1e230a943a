/* Stand-in for the media engine's MIME types (the engine is not served here; only what the app calls). */
package p0;

public final class o0_2 {
    public static String l(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(java.util.Locale.ROOT);
    }
}
