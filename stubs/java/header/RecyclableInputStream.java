/* Stand-in for the image library's internals (not served here): a buffered stream whose buffer goes back to a pool. */
package header;

import java.io.BufferedInputStream;
import java.io.InputStream;

import recycle.ArrayPool;

public final class RecyclableInputStream extends BufferedInputStream {
    public RecyclableInputStream(InputStream in, ArrayPool pool) {
        super(in);
    }

    public void release() {
    }
}
