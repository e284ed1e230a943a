/*
 * Concrete DiskCacheFactory that adds nothing and uses the inherited build with the given
 * CacheLocation.
 */
package app.imagecache;

import setup.CacheLocation;

public final class InternalCacheFactory extends DiskCacheFactory {
    public InternalCacheFactory(CacheLocation cacheLocation) {
        super(cacheLocation);
    }
}
