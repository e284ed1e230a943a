/*
 * Moves an ApiCallback result onto the UI thread by wrapping the response code and JSON body in a
 * StreamResponseTask and handing it to runOnUiThread. Code 0 maps to the first-load handling, and
 * any other code maps to the retry handling used after a playback error.
 */
package app.player.callbacks;

import com.torratia.monkeytv.player.PlayerActivity;

import app.api.ApiCallback;

import org.json.JSONObject;

public final class JsonResponseCallback implements ApiCallback {
    public final int action;
    public final PlayerActivity activity;

    public JsonResponseCallback(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // app.api.ApiCallback
    public final void onResult(int responseCode, JSONObject body) {
        int action = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                playerActivity.runOnUiThread(new StreamResponseTask(responseCode, body, playerActivity, 0));
                return;
            default:
                playerActivity.runOnUiThread(new StreamResponseTask(responseCode, body, playerActivity, 1));
                return;
        }
    }
}
