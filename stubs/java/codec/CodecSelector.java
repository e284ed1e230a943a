/* Stand-in for the media engine's codec selection (the engine is not served here; only what the app calls). */
package codec;

import java.util.regex.Pattern;

public final class CodecSelector {
    public static final Pattern NAME_PATTERN = Pattern.compile("^\\D?(\\d+)$");
}
