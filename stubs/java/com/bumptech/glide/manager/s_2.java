/* Stand-in for the image library's connectivity check task. */
package com.bumptech.glide.manager;

public final class s_2 implements Runnable {
    private final t_2 monitor;

    public s_2(t_2 monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.connected = true;
    }
}
