/*
 * Handles replies for a CatalogFragment in two modes. Mode 0 replaces the shared AppState.favoriteIds
 * from a successful reply and then posts a UI update. Any other mode forwards the status code and
 * body to the UI thread in a UiTask. Both skip posting when the fragment's getActivity() yields null.
 */
package app.media;

import android.app.Activity;

import http.ContentType;

import app.api.ApiClient;
import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import app.fragment.AppState;

import tasks.UiTask;

public final class DownloadsResponseCallback implements ApiCallback {
    public final int mode;
    public final CatalogFragment fragment;

    public DownloadsResponseCallback(CatalogFragment catalogFragment, int i) {
        this.mode = i;
        this.fragment = catalogFragment;
    }

    @Override
    public final void onResult(int i, JSONObject jSONObject) {
        int mode = this.mode;
        CatalogFragment catalogFragment = this.fragment;
        switch (mode) {
            case 0:
                int i2 = CatalogFragment.TYPE_CONSTANT;
                // Only status 200 with ok true replaces the ids; any other reply leaves the
                // current ids untouched. Example: {"ok":true,"ids":[3,7]} clears the old ids and
                // adds 3 and 7.
                if (i == 200 && jSONObject.optBoolean("ok")) {
                    AppState.favoriteIds.clear();
                    ContentType contentType = ApiClient.JSON_TYPE;
                    JSONArray ids = ApiClient.optArray("ids", jSONObject);
                    int length = ids.length();
                    for (int i3 = 0; i3 < length; i3++) {
                        // optLong returns 0 for an element that is not a number, so such an
                        // element is stored as 0.
                        AppState.favoriteIds.add(Long.valueOf(ids.optLong(i3)));
                    }
                    Activity activity = catalogFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new UiRefreshTask(18, catalogFragment));
                        return;
                    }
                    return;
                }
                return;
            default:
                int i4 = CatalogFragment.TYPE_CONSTANT;
                Activity activity2 = catalogFragment.getActivity();
                if (activity2 != null) {
                    // This mode does no status check itself; the UiTask receives the raw code and
                    // body.
                    activity2.runOnUiThread(new UiTask(i, catalogFragment, jSONObject, 5));
                    return;
                }
                return;
        }
    }
}
