/* Stand-in for the image library's internals (not served here): an option key writer that leaves the digest unchanged. */
package shared;

import java.security.MessageDigest;

import image.codec.KeyUpdater;

public final class EmptyKeyUpdater implements KeyUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
    }
}
