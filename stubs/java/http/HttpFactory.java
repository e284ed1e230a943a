/* Stand-in over OkHttp: parses content types and makes request bodies with OkHttp. */
package http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class HttpFactory {
    public static ContentType parseContentType(String value) {
        return new ContentType(MediaType.get(value));
    }

    public static RequestPayload createBody(String content, ContentType type) {
        return new RequestPayload(RequestBody.create(content, type == null ? null : type.mediaType));
    }
}
