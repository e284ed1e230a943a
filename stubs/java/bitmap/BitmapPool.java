/* Stand-in for the image library's internals (not served here): a pool of bitmaps for reuse. */
package bitmap;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
