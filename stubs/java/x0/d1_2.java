/* Stand-in for the media engine's playback info (the engine is not served here; only what the app calls). */
package x0;

public final class d1_2 {
    public final int e;
    public boolean o;
    public long p;
    public long q;
    public long r;
    public final Object b;
    public Object k;

    public d1_2(int state, long positionMs, Object b) {
        this.e = state;
        this.r = positionMs;
        this.b = b;
    }

    public d1_2 a() {
        return new d1_2(e, r, b);
    }

    public d1_2 g(int state) {
        return new d1_2(state, r, b);
    }

    public d1_2 b(Object periodId) {
        return new d1_2(e, r, periodId);
    }
}
