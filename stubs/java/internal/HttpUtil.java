/* Stand-in over OkHttp: duration checks and byte-order-mark detection. */
package internal;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okio.ByteString;
import stream.ByteSource;

public final class HttpUtil {
    public static int checkDuration(long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalStateException("duration < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("duration too large");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("duration too small");
        return (int) millis;
    }

    /** Skips a byte-order mark and returns its charset, or the default when there is none. */
    public static Charset readBomAsCharset(ByteSource body, Charset defaultValue) throws IOException {
        if (body.source.rangeEquals(0, ByteString.decodeHex("efbbbf"))) {
            body.source.skip(3);
            return StandardCharsets.UTF_8;
        }
        if (body.source.rangeEquals(0, ByteString.decodeHex("feff"))) {
            body.source.skip(2);
            return StandardCharsets.UTF_16BE;
        }
        // Only UTF-8 and UTF-16 marks are checked, where OkHttp also knows UTF-32 marks, so a
        // UTF-32LE mark is taken here as UTF-16LE.
        if (body.source.rangeEquals(0, ByteString.decodeHex("fffe"))) {
            body.source.skip(2);
            return StandardCharsets.UTF_16LE;
        }
        return defaultValue;
    }
}
