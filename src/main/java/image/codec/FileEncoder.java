/*
 * Contract to encode an object into a file under given Options, reporting success as a boolean.
 */
package image.codec;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
