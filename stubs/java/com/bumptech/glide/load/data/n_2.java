/* Stand-in for the image library's internals (not served here): a file descriptor source. */
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

public final class n_2 {
    private final ParcelFileDescriptor descriptor;

    public n_2(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor a() {
        return descriptor;
    }
}
