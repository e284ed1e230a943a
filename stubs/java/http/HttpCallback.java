/* Stand-in over OkHttp: what an enqueued call reports to. */
package http;

import java.io.IOException;

import connection.HttpCall;

public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response) throws IOException;

    void onFailure(HttpCall call, IOException e);
}
