/* Stand-in for the image library's internals (not served here): a key written into the cache digest. */
package image.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest digest);
}
