/* Stand-in for the image library's internals (not served here): a cache key that writes itself into a digest. */
package core;

import java.security.MessageDigest;

public interface Key {
    void updateDigest(MessageDigest digest);
}
