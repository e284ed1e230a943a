/* Stand-in over OkHttp: a request body, holding an okhttp3.RequestBody. */
package http;

import okhttp3.RequestBody;

public final class RequestPayload {
    public final RequestBody body;

    public RequestPayload(RequestBody body) {
        this.body = body;
    }
}
