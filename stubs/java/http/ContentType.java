/* Stand-in over OkHttp: a content type, handing on to okhttp3.MediaType. */
package http;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class ContentType {
    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public Charset charset(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }
}
