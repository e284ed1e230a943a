/*
 * Contract for running a StreamDecoder over some source, returning its int result.
 */
package image.codec;

import java.io.IOException;

public interface StreamParser {
    int parse(StreamDecoder streamDecoder) throws IOException;
}
