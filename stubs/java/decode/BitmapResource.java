/* Stand-in for the image library's internals (not served here): a bitmap resource that goes back to its pool. */
package decode;

import android.graphics.Bitmap;

import bitmap.BitmapPool;
import resource.Resource;

public final class BitmapResource implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        pool.put(bitmap);
    }
}
