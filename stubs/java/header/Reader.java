/* Stand-in for the image library's internals (not served here): reads an image header. */
package header;

import java.io.IOException;

public interface Reader {
    long skip(long total) throws IOException;

    int readUnsignedShort() throws IOException;

    int read(int length, byte[] buffer) throws IOException;

    short readUnsignedByte() throws IOException;
}
