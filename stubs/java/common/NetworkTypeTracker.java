/* Stand-in for the media engine's network type tracker: keeps the last network type code. */
package common;

public final class NetworkTypeTracker {
    public int networkType;

    public static void updateNetworkType(NetworkTypeTracker tracker, int type) {
        tracker.networkType = type;
    }
}
