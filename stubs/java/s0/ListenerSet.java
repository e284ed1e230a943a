/* Stand-in for the media engine's listener set (the engine is not served here; only what the app calls). */
package s0;

import java.util.concurrent.CopyOnWriteArrayList;
import util.ListenerEvent;

public class ListenerSet {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private boolean released;

    public void a(Object listener) {
        if (!released) listeners.add(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /** Sends an event to every listener. */
    public void e(int eventFlag, ListenerEvent event) {
        for (Object l : listeners) event.invoke(l);
    }

    /** Releases the set: no more events. */
    public void d() {
        released = true;
        listeners.clear();
    }
}
