/* Stand-in for the image library's internals (not served here): a stream buffer with a read limit. */
package decode;

public final class BufferedStream {
    public byte[] buffer = new byte[65536];
    public int limit;
}
