/* Stand-in over OkHttp: one call, enqueued on OkHttp's dispatcher; replies and failures go to the callback. */
package connection;

import java.io.IOException;

import http.HttpCallback;
import http.HttpResponse;
import http.ImageLoader;
import http.SourceBody;
import net.HttpRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stream.ByteSource;

public final class HttpCall {
    private final Call call;

    public HttpCall(ImageLoader client, HttpRequest request, boolean forWebSocket) {
        // The forWebSocket flag is ignored, so every call is a plain HTTP call.
        call = client.client.newCall(request.request);
    }

    public void enqueue(HttpCallback callback) {
        HttpCall self = this;
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) throws IOException {
                ResponseBody body = response.body();
                callback.onResponse(self, new HttpResponse(response.code(),
                        new SourceBody(new ByteSource(body.source()), response.header("Content-Type"), 1)));
            }

            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(self, e);
            }
        });
    }
}
