/* Stand-in for the image library's internals (not served here): writes an option's key and value into a digest. */
package image.codec;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
