/* Stand-in for the image library's internals (not served here): a decoded resource with its size in bytes. */
package resource;

public interface Resource {
    int getSize();

    Object get();

    void recycle();
}
