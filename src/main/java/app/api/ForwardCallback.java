/*
 * Passes each result on to a wrapped callback after checking the body parameter. The stored kind
 * selects a branch, but every branch runs the same steps, so a null delegate is the only case
 * where the result goes nowhere.
 */
package app.api;

import app.media.FavoriteHistoryCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ForwardCallback implements ApiCallback {

    public final int kind;

    public final ApiCallback delegate;

    public ForwardCallback(FavoriteHistoryCallback apiCallback, int i) {
        this.kind = i;
        this.delegate = apiCallback;
    }

    @Override // app.api.ApiCallback
    public final void onResult(int httpStatus, JSONObject body) {
        int i = this.kind;
        ApiCallback apiCallback = this.delegate;
        // Kind 0 and every other kind do identical work, so changing kind alone does not change
        // the outcome.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(body, "body");
                if (apiCallback != null) {
                    apiCallback.onResult(httpStatus, body);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(body, "body");
                if (apiCallback != null) {
                    apiCallback.onResult(httpStatus, body);
                    break;
                }
                break;
        }
    }
}
