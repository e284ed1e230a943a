/* Stand-in for the media engine's media source factory (the engine is not served here; only what the app calls). */
package h1;

import o1.o_2;
import p0.i0_2;
import v0.b_2;

public final class p_2 {
    public final b_2 dataSource;

    public p_2(b_2 dataSource, o_2 policy) {
        this.dataSource = dataSource;
    }

    /** A media source for the item, read over this factory's HTTP client. */
    public MediaSource e(i0_2 item) {
        return new MediaSource(item, dataSource);
    }

    public static final class MediaSource {
        public final i0_2 item;
        public final b_2 dataSource;

        MediaSource(i0_2 item, b_2 dataSource) {
            this.item = item;
            this.dataSource = dataSource;
        }
    }
}
