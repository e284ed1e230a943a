/*
 * Cache-keyed transformation of a DecodedResource given a target width and height.
 */
package image.codec;

import resource.DecodedResource;

public interface ImageTransformer extends CacheKey {
    DecodedResource transform(com.bumptech.glide.f_2 context, DecodedResource resource, int width, int height);
}
