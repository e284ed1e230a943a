/* Stand-in for the media engine's image decode error (the engine is not served here; only what the app calls). */
package decoder;

import java.io.IOException;

public final class ImageDecodeException extends IOException {
    public ImageDecodeException(String message) {
        super(message);
    }

    public ImageDecodeException(Throwable cause) {
        super(cause);
    }
}
