/* Stand-in for the media engine's analytics collector (the engine is not served here; only what the app calls). */
package l1;

public final class h_2 extends d_2 {
    public final ListenerSet b = new ListenerSet();

    public static final class ListenerSet extends s0.ListenerSet {
        public void j(Object listener) {
            remove(listener);
        }
    }
}
