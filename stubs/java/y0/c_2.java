/* Stand-in for the media engine's analytics listener (the engine is not served here). */
package y0;

import h1.y_2;
import j.a0_2;
import p0.n1_2;
import p0.q0_2;
import p0.x0_2;
import x0.f_2;

/**
 * Every callback here is a default method with an empty body, so an implementer overrides only the
 * events it handles and any other call does nothing.
 */
public interface c_2 {
    default void A() {
    }

    default void B() {
    }

    default void C() {
    }

    default void D() {
    }

    default void E() {
    }

    default void F() {
    }

    default void G() {
    }

    default void H() {
    }

    default void I() {
    }

    default void J(b_2 eventTime, y_2 loadData) {
    }

    default void K() {
    }

    default void L() {
    }

    default void M() {
    }

    default void N() {
    }

    default void O() {
    }

    default void P() {
    }

    default void Q() {
    }

    default void R() {
    }

    default void S(f_2 counters) {
    }

    default void T(x0_2 player, a0_2 events) {
    }

    default void U() {
    }

    default void V() {
    }

    default void W() {
    }

    default void X() {
    }

    default void Y() {
    }

    default void Z() {
    }

    default void a(n1_2 videoSize) {
    }

    default void a0() {
    }

    default void b() {
    }

    default void b0() {
    }

    default void c() {
    }

    default void c0() {
    }

    default void d() {
    }

    default void d0() {
    }

    default void e() {
    }

    default void e0() {
    }

    default void f() {
    }

    default void f0() {
    }

    default void g() {
    }

    default void g0() {
    }

    default void h() {
    }

    default void h0() {
    }

    default void i() {
    }

    default void i0() {
    }

    default void j() {
    }

    default void j0() {
    }

    default void k() {
    }

    default void k0() {
    }

    default void l() {
    }

    default void l0() {
    }

    default void m(int value) {
    }

    default void m0() {
    }

    default void n() {
    }

    default void n0() {
    }

    default void o() {
    }

    default void o0() {
    }

    default void p() {
    }

    default void p0() {
    }

    default void q(y_2 loadData) {
    }

    default void q0() {
    }

    default void r() {
    }

    default void r0(q0_2 value) {
    }

    default void s() {
    }

    default void t(b_2 eventTime, Object output) {
    }

    default void u() {
    }

    default void v() {
    }

    default void w() {
    }

    default void x(b_2 eventTime, int count, long elapsedMs) {
    }

    default void y() {
    }

    default void z() {
    }
}
