/* Stand-in over OkHttp: parses a URL, against an optional base, with okhttp3.HttpUrl. */
package http;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    private HttpUrl url;

    public UrlBuilder parse(HttpUrl base, String input) {
        url = base == null ? HttpUrl.get(input) : base.resolve(input);
        if (url == null) throw new IllegalArgumentException("Invalid URL: " + input);
        return this;
    }

    public HttpUrl build() {
        return url;
    }
}
