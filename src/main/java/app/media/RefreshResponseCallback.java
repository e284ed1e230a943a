/*
 * Handles replies for a FavoritesFragment in two modes. Mode 0 forwards the status and body to the
 * UI thread in a UiTask. Any other mode replaces AppState.favoriteIds from a successful reply and posts a
 * UI refresh. Both skip posting when the fragment's getActivity() yields null.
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

public final class RefreshResponseCallback implements ApiCallback {
    public final int mode;
    public final FavoritesFragment fragment;

    public RefreshResponseCallback(FavoritesFragment favoritesFragment, int i) {
        this.mode = i;
        this.fragment = favoritesFragment;
    }

    @Override
    public final void onResult(int i, JSONObject jSONObject) {
        FavoritesFragment favoritesFragment = this.fragment;
        switch (this.mode) {
            case 0:
                int i2 = FavoritesFragment.TYPE_CONSTANT;
                Activity activity = favoritesFragment.getActivity();
                if (activity != null) {
                    // This mode does no status check itself; the UiTask gets the raw code and
                    // body.
                    activity.runOnUiThread(new UiTask(favoritesFragment, i, jSONObject, 8));
                    return;
                }
                return;
            default:
                int i3 = FavoritesFragment.TYPE_CONSTANT;
                // Any reply other than 200 with ok true keeps the existing ids. Example: ok true
                // with ids [5] leaves only 5, while status 500 changes nothing.
                if (i == 200 && jSONObject.optBoolean("ok")) {
                    AppState.favoriteIds.clear();
                    ContentType contentType = ApiClient.JSON_TYPE;
                    JSONArray ids = ApiClient.optArray("ids", jSONObject);
                    int length = ids.length();
                    for (int i4 = 0; i4 < length; i4++) {
                        // optLong returns 0 for an element that is not a number, so such an
                        // element becomes 0 in the set.
                        AppState.favoriteIds.add(Long.valueOf(ids.optLong(i4)));
                    }
                    Activity activity2 = favoritesFragment.getActivity();
                    if (activity2 != null) {
                        activity2.runOnUiThread(new UiRefreshTask(19, favoritesFragment));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
