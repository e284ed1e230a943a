/*
 * Process-wide shared state for watch history: a list of entries, a list of pending callbacks and
 * a Handler bound to the main looper. findEntry looks up entries while holding the list's own
 * lock. loadHistory requests the history from the API with a ResultCallback.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class HistoryStore {

    public static final ArrayList<HistoryEntry> history = new ArrayList<>();

    public static final ArrayList pendingCallbacks = new ArrayList();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the first entry whose mediaUrl equals the argument, or null when none matches.
     * Writers must lock the same list for that lock to protect the scan.
     */
    public static HistoryEntry findEntry(String str) {
        Object next;
        ArrayList<HistoryEntry> arrayList = history;
        synchronized (arrayList) {
            Iterator<HistoryEntry> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (Objects.equals(((HistoryEntry) next).mediaUrl, str)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
        }
        return (HistoryEntry) next;
    }

    public static void loadHistory(FragmentItemHandler owner, int i2) {
        // When bit 2 of the flags is set, the owner is dropped and the request is sent with a null
        // owner.
        if ((i2 & 2) != 0) {
            owner = null;
        }
        ApiClient.get("/api/history", new ResultCallback(1, owner));
    }
}
