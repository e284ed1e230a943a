/*
 * Applies a login result on the UI thread. The login button is re-enabled in every case. A success
 * stores the user name and navigates to the home screen, and anything else shows a message in the
 * status view.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.MainActivity;
import com.torratia.monkeytv.R;

import app.fragment.HomeScreenAction;

import org.json.JSONObject;

public final class LoginResultRunnable implements Runnable {
    public final View rootView;
    public final int statusCode;
    public final JSONObject body;
    public final LoginFragment fragment;
    public final String username;
    public final String password;
    public final TextView status;

    public LoginResultRunnable(int statusCode, View rootView, TextView status, LoginFragment fragment, String username, String password, JSONObject body) {
        this.rootView = rootView;
        this.statusCode = statusCode;
        this.body = body;
        this.fragment = fragment;
        this.username = username;
        this.password = password;
        this.status = status;
    }

    @Override
    public final void run() {
        int flag = LoginFragment.FLAG_NONE;
        View rootView = this.rootView;
        JSONObject body = this.body;
        LoginFragment fragment = this.fragment;
        String username = this.username;
        String password = this.password;
        View btnLogin = rootView.findViewById(R.id.btn_login);
        btnLogin.setEnabled(true);
        // Success needs all three conditions: status 200, "ok" true, and "need2fa" false or
        // absent. Example: status 200 with ok true and need2fa true counts as a failure and shows
        // the 2FA message.
        boolean success = (statusCode == 200) && body.optBoolean("ok") && !body.optBoolean("need2fa");
        if (success) {
            Context ctx = fragment.getContext();
            SharedPreferences prefs = ctx.getSharedPreferences("monkeytv_credentials", 0);
            // Only the user name is kept, under "u", and any stored "p" entry is removed.
            prefs.edit().putString("u", username).remove("p").apply();

            // The cast requires the hosting activity to be MainActivity; any other host would
            // throw ClassCastException here.
            MainActivity activity = (MainActivity) fragment.getContext();
            HomeScreenAction homeAction = new HomeScreenAction(activity, 0);
            activity.navigateTo(homeAction);
        } else {
            boolean is2fa = body.optBoolean("need2fa");
            // Without an "error" string in the body, the generic invalid-credentials text is
            // shown.
            status.setText(is2fa
                    ? "Esta cuenta requiere 2FA de administrador"
                    : body.optString("error", "credenciales inválidas"));
        }
    }
}
