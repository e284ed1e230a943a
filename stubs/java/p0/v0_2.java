/* Stand-in for the media engine's player listener (the engine is not served here). */
package p0;

import java.util.List;
import r0.c_2;
import x0.m_2;

public interface v0_2 {
    default void A(m_2 error) {
    }

    default void B(boolean flag) {
    }

    default void C(l_2 value) {
    }

    default void D(k1_2 tracks) {
    }

    default void E(List cues) {
    }

    default void F(n0_2 value) {
    }

    default void H(u0_2 value) {
    }

    default void I(int value, boolean flag) {
    }

    default void J(i1_2 value) {
    }

    default void K(int value, boolean flag) {
    }

    default void L(i0_2 mediaItem, int reason) {
    }

    default void M(int reason, w0_2 oldPosition, w0_2 newPosition) {
    }

    default void O(boolean flag) {
    }

    default void a(n1_2 videoSize) {
    }

    default void b() {
    }

    default void c(int value) {
    }

    default void d(int state) {
    }

    default void e(m_2 error) {
    }

    default void g(int value) {
    }

    default void h(r0_2 value) {
    }

    default void i(c_2 cueGroup) {
    }

    default void k(l0_2 value) {
    }

    default void n(boolean flag) {
    }

    default void o(int width, int height) {
    }

    default void p(int value) {
    }

    default void t(t0_2 value) {
    }

    default void w() {
    }

    default void x(boolean flag) {
    }

    default void y() {
    }
}
