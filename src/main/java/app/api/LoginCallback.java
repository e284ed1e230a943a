/*
 * Wraps the login request's callback. On a 200 reply whose body has ok set true, it saves the
 * returned token, the username and a logged-in flag in ApiConfig.prefs, then hands the status and
 * body to the wrapped callback. The saved token is the one ApiClient.request later reads for its
 * Bearer header.
 */
package app.api;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LoginCallback implements ApiCallback {

    public final ApiCallback delegate;

    public final String username;

    public LoginCallback(String str, ApiCallback apiCallback) {
        this.username = str;
        this.delegate = apiCallback;
    }

    @Override // app.api.ApiCallback
    public final void onResult(int httpStatus, JSONObject body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // A failed or non-ok login leaves the stored values unchanged, but the delegate still runs
        // below, so callers see both outcomes.
        if (httpStatus == 200 && body.optBoolean("ok")) {
            SharedPreferences sharedPreferences = ApiConfig.prefs;
            // optString gives an empty string when token is missing, so an ok body without a token
            // stores an empty token.
            String string = body.optString("token");
            Intrinsics.checkNotNullExpressionValue(string, "optString(...)");
            SharedPreferences sharedPreferences1 = ApiConfig.prefs;
            Intrinsics.checkNotNull(sharedPreferences1);
            // Each value is written with its own edit and apply, and ApiConfig.prefs must already
            // be set or the check fails.
            sharedPreferences1.edit().putString("token", string).apply();
            String str = this.username;
            Intrinsics.checkNotNullParameter(str, "v");
            SharedPreferences sharedPreferences2 = ApiConfig.prefs;
            Intrinsics.checkNotNull(sharedPreferences2);
            sharedPreferences2.edit().putString("user", str).apply();
            SharedPreferences sharedPreferences3 = ApiConfig.prefs;
            Intrinsics.checkNotNull(sharedPreferences3);
            sharedPreferences3.edit().putBoolean("logged_in", true).apply();
        }
        this.delegate.onResult(httpStatus, body);
    }
}
