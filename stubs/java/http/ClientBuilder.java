/* Stand-in over OkHttp: the client's settings, in milliseconds. */
package http;

public final class ClientBuilder {
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
}
