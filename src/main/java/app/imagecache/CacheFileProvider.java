/*
 * Contract for mapping a Key to a cache File and for writing a Key's entry through a CacheWriter.
 */
package app.imagecache;

import java.io.File;

import core.Key;
import resource.CacheWriter;

public interface CacheFileProvider {
    public File getCacheFile(Key key);

    public void write(Key key, CacheWriter writer);
}
