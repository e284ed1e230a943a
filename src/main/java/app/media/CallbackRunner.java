/*
 * Invokes, in order, each callback registered in HistoryStore.pendingCallbacks, iterating over
 * the list that l4.m_2.p0 returns for that collection.
 */
package app.media;

import java.util.List;

public final class CallbackRunner implements Runnable {
    @Override
    public final void run() {
        for (t4.a_2 callback : (List<t4.a_2>) l4.m_2.p0(HistoryStore.pendingCallbacks)) {
            try {
                callback.a();
            } catch (Exception ignored) {
                // A failing callback does not stop the remaining ones.
            }
        }
    }
}
