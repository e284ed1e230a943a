/* Stand-in for the media engine's track group (the engine is not served here; only what the app calls). */
package p0;

public final class j1_2 {
    public final Format b;

    public j1_2(int type) {
        b = new Format(type);
    }

    public static final class Format {
        /** Track type: 1 audio, 2 video, 3 text. */
        public final int c;

        Format(int c) {
            this.c = c;
        }
    }
}
