/* Stand-in for the media engine's subtitle span bundling (the engine is not served here; only what the app calls). */
package caption;

import android.os.Bundle;
import android.text.Spanned;

public final class SpanBundler {
    public static final String KEY_START = "0";
    public static final String KEY_END = "1";
    public static final String KEY_FLAGS = "2";
    public static final String KEY_TYPE = "3";
    public static final String KEY_PARAMS = "4";

    public static Bundle bundleSpan(Spanned spanned, Object span, int type, Bundle params) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_START, spanned.getSpanStart(span));
        bundle.putInt(KEY_END, spanned.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, spanned.getSpanFlags(span));
        bundle.putInt(KEY_TYPE, type);
        if (params != null) bundle.putBundle(KEY_PARAMS, params);
        return bundle;
    }
}
