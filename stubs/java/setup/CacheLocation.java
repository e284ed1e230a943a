/* Stand-in for the image library's internals (not served here): where the disk cache lives: a context and a folder name. */
package setup;

public final class CacheLocation {
    public final Object context;
    public final Object dirName;

    public CacheLocation(Object context, Object dirName) {
        this.context = context;
        this.dirName = dirName;
    }
}
