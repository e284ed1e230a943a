/*
 * Submits the login form from the password field's keyboard action by calling
 * LoginFragment.submitLogin with the form views captured at construction.
 */
package app.media;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText userInput;
    public final EditText passInput;
    public final TextView status;
    public final EditText apiInput;
    public final View rootView;
    public final LoginFragment fragment;

    public LoginEditorActionListener(EditText userInput, EditText passInput, TextView status, EditText apiInput, View rootView, LoginFragment fragment) {
        this.userInput = userInput;
        this.passInput = passInput;
        this.status = status;
        this.apiInput = apiInput;
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        EditText inputUser = this.userInput;
        EditText inputPass = this.passInput;
        TextView statusView = this.status;
        EditText inputApi = this.apiInput;
        int flag = LoginFragment.FLAG_NONE;
        View root = this.rootView;
        LoginFragment fragment = this.fragment;
        boolean consumed = false;
        // 0 = unspecified action, 6 = IME "done"
        if (i == 0 || i == 6) {
            // Empty fields are handled inside submitLogin, so the event is consumed even when no
            // request is sent.
            LoginFragment.submitLogin(inputUser, inputPass, statusView, inputApi, root, fragment);
            consumed = true;
        }
        // Returning false for any other action lets the field's default handling run. Returning
        // true marks the event as handled.
        return consumed;
    }
}
