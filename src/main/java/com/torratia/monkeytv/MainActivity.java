/*
 * The start activity and fragment host. It sets up the preferences ApiConfig reads and the crash
 * log, then shows the login screen, or the hub when a token is saved; screens opened later go on
 * the back stack, which back walks through.
 */
package com.torratia.monkeytv;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.ApiConfig;
import app.fragment.CertificateFragmentTask;
import app.fragment.CrashLogHandler;
import app.fragment.HomeScreenAction;
import app.media.HubFragment;
import app.media.LoginFragment;
import app.update.UpdateManager;

public final class MainActivity extends androidx.fragment.app.FragmentActivity {
    public static final int INITIAL_FLAG = 0;
    public UpdateManager ota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiConfig.prefs = getSharedPreferences("monkeytv", 0);
        ApiConfig.secondaryPrefs = getSharedPreferences("monkeytv_progress", 0);
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        ota = new UpdateManager(this);
        setContentView(R.layout.activity_main);
        String token = ApiConfig.prefs.getString("token", "");
        showRoot(token == null || token.isEmpty() ? new LoginFragment() : new HubFragment());
    }

    public void navigateTo(HomeScreenAction action) {
        action.run();
    }

    public void showRoot(Fragment fragment) {
        getSupportFragmentManager().popBackStack(null, 1);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_host, fragment).commit();
    }

    public void openScreen(Fragment fragment, String title) {
        new CertificateFragmentTask(this, fragment, title, 0).invoke();
    }

    public void logout() {
        ApiConfig.prefs.edit().remove("token").apply();
        showRoot(new LoginFragment());
    }
}
