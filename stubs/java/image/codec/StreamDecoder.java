/* Stand-in for the image library's internals (not served here): decodes from a stream. */
package image.codec;

import java.io.IOException;
import java.io.InputStream;

import recycle.ArrayPool;

public interface StreamDecoder {
    int decode(InputStream stream, ArrayPool pool) throws IOException;
}
