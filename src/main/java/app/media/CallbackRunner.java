/*
 * Invokes, in order, each callback registered in HistoryStore.pendingCallbacks, iterating over
 * the list that l4.m_2.p0 returns for that collection.
 */
package app.media;

import java.util.List;

public final class CallbackRunner implements Runnable {
    @Override
    public final void run() {
        for (kotlin.jvm.functions.Function0 callback : (List<kotlin.jvm.functions.Function0>) kotlin.collections.CollectionsKt.toList(HistoryStore.pendingCallbacks)) {
            try {
                callback.invoke();
            } catch (Exception ignored) {
                // A failing callback does not stop the remaining ones.
            }
        }
    }
}
