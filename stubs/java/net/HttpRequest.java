/* Stand-in over OkHttp: a built request, holding an okhttp3.Request. */
package net;

import okhttp3.Request;

public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
