/* Stand-in for the media engine's EXIF tag value (the engine is not served here; only what the app calls). */
package exif;

import java.nio.ByteOrder;

public final class ExifTag {
    private final String value;

    public ExifTag(String value) {
        this.value = value;
    }

    public int getIntValue(ByteOrder order) {
        return Integer.parseInt(value.trim());
    }
}
