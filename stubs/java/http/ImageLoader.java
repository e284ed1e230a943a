/* Stand-in over OkHttp: the shared HTTP client, an okhttp3.OkHttpClient built from ClientBuilder. */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ImageLoader {
    public final OkHttpClient client;

    public ImageLoader(ClientBuilder builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
