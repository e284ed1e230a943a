/*
 * Listens to the player's event stream (c_2), and its only active method is t. t marks the
 * activity as started and posts the task that hides the loading overlay. Every other callback has
 * an empty body, so new behaviour goes into the matching method here. PlayerPlaybackListener reads
 * the pendingStart flag set in t: once it is true, later buffering shows a small seek HUD message
 * instead of the full loading overlay.
 */
package app.player.callbacks;

import com.torratia.monkeytv.player.PlayerActivity;

import h1.y_2;

import j.a0_2;

import p0.n1_2;
import p0.q0_2;
import p0.x0_2;

import x0.f_2;

import y0.b_2;
import y0.c_2;

public final class PlayerEventListener implements c_2 {
    /**
     * The activity whose flag and handler t uses; it is set once in the constructor.
     */
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    /**
     * This override is empty, as is every method here except t; the interface requires each one to
     * exist.
     */
    @Override
    public final void A() {
    }

    @Override
    public final void B() {
    }

    @Override
    public final void C() {
    }

    @Override
    public final void D() {
    }

    @Override
    public final void E() {
    }

    @Override
    public final void F() {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void H() {
    }

    @Override
    public final void I() {
    }

    /**
     * The event time and load data are received and ignored. q, S, T, m, r0 and x likewise discard
     * their typed arguments.
     */
    @Override
    public final void J(b_2 eventTime, y_2 loadData) {
    }

    @Override
    public final void K() {
    }

    @Override
    public final void L() {
    }

    @Override
    public final void M() {
    }

    @Override
    public final void N() {
    }

    @Override
    public final void O() {
    }

    @Override
    public final void P() {
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void R() {
    }

    @Override
    public final void S(f_2 counters) {
    }

    @Override
    public final void T(x0_2 player, a0_2 events) {
    }

    @Override
    public final void U() {
    }

    @Override
    public final void V() {
    }

    @Override
    public final void W() {
    }

    @Override
    public final void X() {
    }

    @Override
    public final void Y() {
    }

    @Override
    public final void Z() {
    }

    @Override
    public final void a(n1_2 videoSize) {
    }

    @Override
    public final void a0() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void b0() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void c0() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void d0() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void e0() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void f0() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void g0() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void h0() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void i0() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void j0() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void k0() {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void l0() {
    }

    @Override
    public final void m(int value) {
    }

    @Override
    public final void m0() {
    }

    @Override
    public final void n() {
    }

    @Override
    public final void n0() {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void o0() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void p0() {
    }

    @Override
    public final void q(y_2 loadData) {
    }

    @Override
    public final void q0() {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void r0(q0_2 value) {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void t(b_2 eventTime, Object output) {
        // First frame is on screen: hide the loading overlay
        PlayerActivity playerActivity = this.activity;
        // pendingStart is set before the hide is posted. From then on, PlayerPlaybackListener.d
        // answers state 2 with the HUD message instead of reopening the loading overlay.
        playerActivity.pendingStart = true;
        // The overlay change is posted to the handler rather than made directly;
        // PlayerDelayedAction code 2 sets the overlay to GONE.
        playerActivity.handler.post(new PlayerDelayedAction(playerActivity, 2));
    }

    @Override
    public final void u() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void w() {
    }

    /**
     * The count and elapsed time are discarded.
     */
    @Override
    public final void x(b_2 eventTime, int count, long elapsedMs) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
    }
}
