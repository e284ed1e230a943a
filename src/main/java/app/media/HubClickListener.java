/*
 * Handles the two hub buttons, with kind choosing the action. Kind 0 asks the server for the
 * current version and passes the answer to an UpdateResponseHandler built around the activity's
 * OtaManager, while any other kind logs out.
 */
package app.media;

import android.view.View;

import app.api.ApiClient;
import app.update.UpdateManager;
import app.update.UpdateResponseHandler;

import com.torratia.monkeytv.MainActivity;

public final class HubClickListener implements View.OnClickListener {
    public final int kind;
    public final HubFragment fragment;

    public HubClickListener(HubFragment hubFragment, int i) {
        this.kind = i;
        this.fragment = hubFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Check the server for a newer version
                androidx.fragment.app.FragmentActivity host = this.fragment.getActivity();
                // When the host is not a MainActivity nothing happens; the same check guards the
                // logout branch.
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    UpdateManager ota = mainActivity.ota;
                    // The current time in milliseconds is appended so each version request has a
                    // distinct URL.
                    ApiClient.get("/api/version?t=" + System.currentTimeMillis(), new UpdateResponseHandler(ota));
                }
                break;
            }
            default: {
                androidx.fragment.app.FragmentActivity host = this.fragment.getActivity();
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    mainActivity.logout();
                }
                break;
            }
        }
    }
}
