/*
 * Repopulates a ContinueWatchingFragment when invoked and returns the value k4.g_2.a.
 */
package app.media;

public final class RefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ContinueWatchingFragment fragment;

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Mode 0 and mode 1 behave identically, both calling ContinueWatchingFragment.populate.
        switch (this.mode) {
            case 0:
                ContinueWatchingFragment.populate(this.fragment);
                break;
            default:
                ContinueWatchingFragment.populate(this.fragment);
                break;
        }
        return unit;
    }

    public RefreshAction(ContinueWatchingFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }
}
