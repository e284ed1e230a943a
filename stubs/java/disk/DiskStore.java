/* Stand-in for the image library's internals (not served here): the disk cache over a folder with a size limit. */
package disk;

import java.io.File;

public final class DiskStore {
    public final File directory;
    public final long maxSize;

    public DiskStore(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
