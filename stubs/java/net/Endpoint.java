/* Stand-in for the HTTP client's address: the server's URL. */
package net;

import okhttp3.HttpUrl;

public final class Endpoint {
    public final HttpUrl url;

    public Endpoint(HttpUrl url) {
        this.url = url;
    }
}
