/* Stand-in for the media engine's telephony callback: reports 5G as network type 10, else LTE (5). */
package common;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DetailUpdateRunnable extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final NetworkTypeTracker tracker;

    public DetailUpdateRunnable(NetworkTypeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        NetworkTypeTracker.updateNetworkType(tracker, override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
