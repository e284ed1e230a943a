/* Stand-in for the image library's internals (not served here): hex digits and a shared buffer for digests. */
package util;

public final class Hex {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];
}
