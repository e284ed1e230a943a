/* Stand-in for the media engine's subtitle configuration (the engine is not served here; only what the app calls). */
package p0;

import android.net.Uri;

public final class h0_2 {
    public final Uri uri;
    public final String mimeType;
    public final String language;

    public h0_2(g0_2 builder) {
        uri = builder.c;
        mimeType = builder.d;
        language = builder.e;
    }
}
