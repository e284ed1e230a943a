/* Stand-in for the media engine's local configuration of a media item (the engine is not served here; only what the app calls). */
package p0;

import android.net.Uri;
import java.util.List;

public final class d0_2 {
    public final Uri uri;
    public final String mimeType;
    public final List<?> subtitles;

    public d0_2(Uri uri, String mimeType, a0_2 drm, List<?> streamKeys, Object customCacheKey, List<?> subtitles, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.subtitles = subtitles;
    }
}
