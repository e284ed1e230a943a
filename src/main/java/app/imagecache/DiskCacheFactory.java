/*
 * Builds a size-capped DiskStore in the app's cache directory, inside a subfolder when the
 * CacheLocation gives a dirName.
 */
package app.imagecache;

import android.content.Context;

import disk.DiskStore;

import java.io.File;

import setup.CacheLocation;

public abstract class DiskCacheFactory {
    public final long maxSize;
    public final CacheLocation config;

    public DiskCacheFactory(CacheLocation cacheLocation) {
        // Every factory passes the same fixed cap of 262144000 to each DiskStore it builds.
        this.maxSize = 262144000L;
        this.config = cacheLocation;
    }

    /**
     * Returns null when the context has no cache directory, or when the target is not a directory
     * and mkdirs fails. A null dirName uses the cache directory itself.
     */
    public final DiskStore build() {
        File file;
        CacheLocation location = this.config;
        File cacheDir = ((Context) location.context).getCacheDir();
        if (cacheDir == null) {
            file = null;
        } else {
            String str = (String) location.dirName;
            if (str != null) {
                cacheDir = new File(cacheDir, str);
            }
            file = cacheDir;
        }
        if (file == null) {
            return null;
        }
        if (file.isDirectory() || file.mkdirs()) {
            return new DiskStore(file, this.maxSize);
        }
        return null;
    }
}
