/* Stand-in for the image library's internals (not served here): a stream that keeps the read error it met. */
package util;

import java.io.IOException;

public final class ErrorRecordingStream {
    public IOException error;
}
