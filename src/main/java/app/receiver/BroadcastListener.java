/* What a TaskReceiver of kind 0 tells when its broadcast arrives. */
package app.receiver;

public interface BroadcastListener {
    void onBroadcast();
}
