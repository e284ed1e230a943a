/*
 * Adapts an InputStream to the Reader interface, giving big-endian unsigned values, bulk reads and
 * skips. Every call goes straight to the wrapped stream, with no buffering, and a drained stream
 * is signalled with EndOfFileException.
 */
package image.codec;

import header.EndOfFileException;
import header.Reader;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements Reader {
    public final InputStream stream;

    public StreamReader(InputStream inputStream) {
        this.stream = inputStream;
    }

    /**
     * Returns the count actually skipped, which is below total only at end of stream; e.g. total
     * 10 with 4 bytes left returns 4. A negative total skips nothing.
     */
    @Override
    public final long skip(long total) throws IOException {
        if (total < 0) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0) {
            long skip = this.stream.skip(remaining);
            if (skip <= 0) {
                // skip() made no progress: fall back to reading a single byte
                if (this.stream.read() == -1) {
                    break;
                }
                remaining -= 1;
            } else {
                remaining -= skip;
            }
        }
        return total - remaining;
    }

    /**
     * The first byte read becomes the high byte, so bytes 0x12 then 0x34 give 0x1234 (4660).
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Loops because one stream read may return fewer bytes than asked. EndOfFileException comes
     * only when nothing was read; a partial fill returns its count, and length 0 returns 0.
     */
    @Override
    public final int read(int length, byte[] buffer) throws IOException {
        int read;
        int offset = 0;
        read = 0;
        while (offset < length && (read = this.stream.read(buffer, offset, length - offset)) != -1) {
            offset += read;
        }
        if (offset == 0 && read == -1) {
            throw new EndOfFileException();
        }
        return offset;
    }

    /**
     * Returns 0 to 255 as a short; end of stream throws instead of returning a value.
     */
    @Override
    public final short readUnsignedByte() throws IOException {
        int read = this.stream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfFileException();
    }
}
