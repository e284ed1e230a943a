/*
 * Receives the login response and hands it to LoginResultRunnable on the activity's UI thread,
 * together with the submitted credentials and the views it needs, because that runnable changes
 * views.
 */
package app.media;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.api.ApiCallback;

import org.json.JSONObject;

public final class LoginCallback implements ApiCallback {
    public final LoginFragment fragment;
    public final View v;
    public final String username;
    public final String password;
    public final TextView status;

    public LoginCallback(LoginFragment fragment, View v, String username, String password, TextView status) {
        this.fragment = fragment;
        this.v = v;
        this.username = username;
        this.password = password;
        this.status = status;
    }

    @Override
    public final void onResult(int statusCode, JSONObject body) {
        TextView statusView = this.status;
        int i = LoginFragment.FLAG_NONE;
        LoginFragment fragment = this.fragment;
        View v = this.v;
        String user = this.username;
        String pass = this.password;
        // If the fragment is no longer attached, getActivity returns null and the result is
        // dropped without touching any view, including the login button that LoginResultRunnable
        // would re-enable.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoginResultRunnable(statusCode, v, statusView, fragment, user, pass, body));
        }
    }
}
