/*
 * Login screen whose form takes an API base address, a user name and a password. submitLogin
 * validates them, saves the base address and starts the login request, and the result arrives
 * later through LoginCallback. The form is prefilled from the stored base address and an optional
 * "user" argument.
 */
package app.media;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torratia.monkeytv.R;

import app.api.ApiClient;
import app.api.ApiConfig;

public final class LoginFragment extends Fragment {
    public static final int FLAG_NONE = 0;

    public static final void submitLogin(EditText userInput, EditText passInput, TextView status, EditText apiInput, View rootView, LoginFragment fragment) {
        // The user name is trimmed, but the password is used exactly as typed, so leading or
        // trailing spaces in a password are kept.
        String user = kotlin.text.StringsKt.trim((CharSequence) userInput.getText().toString()).toString();
        String pass = passInput.getText().toString();
        if (user.length() == 0 || pass.length() == 0) {
            status.setText("Escribe tu usuario y contraseña");
        } else {
            String apiInputText = kotlin.text.StringsKt.trim((CharSequence) apiInput.getText().toString()).toString();

            // A blank API field falls back to the current configured base. removeSuffix strips
            // only one trailing slash, so "base/" becomes "base" while "base//" keeps one slash.
            String base = apiInputText.length() == 0 ? ApiConfig.getApiBase() : apiInputText;
            SharedPreferences prefs = ApiConfig.prefs;

            prefs.edit().putString("api_base", kotlin.text.StringsKt.removeSuffix(base, "/")).apply();
            status.setText("Iniciando sesión…");
            View btnLogin = rootView.findViewById(R.id.btn_login);

            // The button stays disabled until LoginResultRunnable re-enables it, which blocks a
            // second submit while the request is pending.
            btnLogin.setEnabled(false);

            ApiClient.login(user, pass, new LoginCallback(fragment, rootView, user, pass, status));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        EditText etApi = (EditText) view.findViewById(R.id.in_api);
        EditText etUser = (EditText) view.findViewById(R.id.in_user);
        EditText etPass = (EditText) view.findViewById(R.id.in_pass);
        TextView tvStatus = (TextView) view.findViewById(R.id.login_msg);
        etApi.setText(ApiConfig.getApiBase());

        Bundle args = getArguments();
        String user;
        // A missing bundle and a missing "user" key both leave the user field empty.
        if (args == null || (user = args.getString("user")) == null) {
            user = "";
        }
        etUser.setText(user);
        view.findViewById(R.id.btn_login).setOnClickListener(new ToggleClickListener(etUser, etPass, tvStatus, etApi, view, this));
        etPass.setOnEditorActionListener(new LoginEditorActionListener(etUser, etPass, tvStatus, etApi, view, this));
    }
}
