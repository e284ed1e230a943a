/* Stand-in over OkHttp: a reply's status code and body. */
package http;

public final class HttpResponse {
    public final int code;
    public final HttpResponseBody body;

    public HttpResponse(int code, HttpResponseBody body) {
        this.code = code;
        this.body = body;
    }
}
