/* The reply to a saved progress: once the server took it, the history is read again. */
package a1;

import org.json.JSONObject;

import app.api.ApiCallback;
import app.media.HistoryStore;

public final class r_2 implements ApiCallback {
    @Override
    public void onResult(int httpStatus, JSONObject body) {
        if (httpStatus == 200 && body.optBoolean("ok")) {
            HistoryStore.loadHistory(null, 2);
        }
    }
}
