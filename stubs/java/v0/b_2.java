/* Stand-in for the media engine's HTTP data source factory (the engine is not served here; only what the app calls). */
package v0;

import okhttp3.OkHttpClient;

public final class b_2 {
    public final OkHttpClient client;
    /** User agent sent with media requests. */
    public String c;

    public b_2(OkHttpClient client) {
        this.client = client;
    }
}
