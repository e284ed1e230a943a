/* Stand-in for the image library's internals (not served here): a decoded image. */
package resource;

public interface DecodedResource {
}
