/* Stand-in over OkHttp: a reply body. */
package http;

public abstract class HttpResponseBody {
}
