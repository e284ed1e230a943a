/* Stand-in for the image library's internals (not served here): thrown when a header read runs out of bytes. */
package header;

import java.io.IOException;

public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
