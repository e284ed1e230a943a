/*
 * Contract: handles tests support for a source; decode builds a resource at the requested width
 * and height.
 */
package image.codec;

import java.io.IOException;

import resource.DecodedResource;

public interface ImageDecoder2 {
    boolean handles(Object source, Options options) throws IOException;

    DecodedResource decode(Object source, int width, int height, Options options) throws IOException;
}
