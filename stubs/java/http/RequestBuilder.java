/* Stand-in over OkHttp: builds a request with okhttp3.Request.Builder. */
package http;

import net.HttpRequest;
import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestBuilder {
    public HttpUrl url;
    private final Request.Builder builder = new Request.Builder();

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public RequestBuilder method(String method, RequestPayload body) {
        builder.method(method, body == null ? null : body.body);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(builder.url(url).build());
    }
}
