/*
 * Runs a StreamDecoder over a new FileInputStream opened on the source's file descriptor, wrapped
 * in a RecyclableInputStream that draws buffers from the shared ArrayPool.
 */
package image.codec;

import header.RecyclableInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import recycle.ArrayPool;

public final class FileDescriptorParser implements StreamParser {
    public final com.bumptech.glide.load.data.n_2 descriptorSource;
    public final ArrayPool arrayPool;

    public FileDescriptorParser(com.bumptech.glide.load.data.n_2 descriptorSource, ArrayPool arrayPool) {
        this.descriptorSource = descriptorSource;
        this.arrayPool = arrayPool;
    }

    /**
     * On success and on any throwable alike, the wrapped stream is released and
     * descriptorSource.a() is called before returning or rethrowing, and each call opens its own
     * new stream.
     */
    @Override
    public final int parse(StreamDecoder parser) throws IOException {
        RecyclableInputStream stream = null;
        int decode;
        try {
            stream = new RecyclableInputStream(
                    new FileInputStream(this.descriptorSource.a().getFileDescriptor()), this.arrayPool);
            decode = parser.decode(stream, this.arrayPool);
        } catch (Throwable th) {
            // stream is still null when opening failed, so there is nothing to release.
            if (stream != null) {
                stream.release();
            }
            this.descriptorSource.a();
            throw th;
        }
        stream.release();
        // rewinds the descriptor for the next reader
        this.descriptorSource.a();
        return decode;
    }
}
