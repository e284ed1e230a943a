package com.torratia.monkeytv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.util.function.BooleanSupplier;

import api.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the API stand-in on a free port and the app's start activity against it. */
public abstract class AppTestBase {
    protected ApiServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        server = new ApiServer(0, new File("stubs/tools/api/data.json"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected String base() {
        return "http://127.0.0.1:" + server.port();
    }

    /** Runs main-looper work until the condition holds (network replies arrive on other threads). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected RecyclerView list(int id) {
        return view(id);
    }

    /** The list's item count, or -1 while the list or its adapter isn't there yet. */
    protected int count(int id) {
        return list(id) == null || list(id).getAdapter() == null ? -1 : list(id).getAdapter().getItemCount();
    }

    protected void logIn(String user, String pass) throws InterruptedException {
        ((EditText) view(R.id.in_api)).setText(base());
        ((EditText) view(R.id.in_user)).setText(user);
        ((EditText) view(R.id.in_pass)).setText(pass);
        view(R.id.btn_login).performClick();
    }
}
