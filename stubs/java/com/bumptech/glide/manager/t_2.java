/* Stand-in for the image library's connectivity monitor: re-checks connectivity on its executor. */
package com.bumptech.glide.manager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class t_2 {
    public static final Executor t = Executors.newSingleThreadExecutor();
    public volatile boolean connected = true;
}
