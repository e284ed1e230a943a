/* The reply to a saved progress: once the server took it, the history is read again. */
package app.media;

import org.json.JSONObject;

import app.api.ApiCallback;

public final class ProgressSaveCallback implements ApiCallback {
    @Override
    public void onResult(int httpStatus, JSONObject body) {
        if (httpStatus == 200 && body.optBoolean("ok")) {
            HistoryStore.loadHistory(null, 2);
        }
    }
}
