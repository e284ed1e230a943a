/*
 * What MainActivity.navigateTo runs after a login: kind 0 shows the hub as the only screen.
 */
package app.fragment;

import com.torratia.monkeytv.MainActivity;

import app.media.HubFragment;

public final class HomeScreenAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public HomeScreenAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showRoot(new HubFragment());
    }
}
