/* Stand-in for the media engine's library info (the engine is not served here; only what the app calls). */
package p0;

import java.util.HashSet;

public final class j0_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "media3.common";
}
