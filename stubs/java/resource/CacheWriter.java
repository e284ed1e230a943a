/* Stand-in for the image library's internals (not served here): what writes a cache entry's file. */
package resource;

import java.io.File;

public interface CacheWriter {
    boolean write(File file);
}
