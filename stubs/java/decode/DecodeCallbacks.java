/* Stand-in for the image library's internals (not served here): what a downsampler tells while decoding. */
package decode;

import android.graphics.Bitmap;

import bitmap.BitmapPool;

public interface DecodeCallbacks {
    void awaitResult(Bitmap bitmap, BitmapPool pool);

    void reset();
}
