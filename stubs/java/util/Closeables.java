/* Stand-in for a close helper: closes, keeping the first failure. */
package util;

import java.io.Closeable;

public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause != null) cause.addSuppressed(t);
        }
    }
}
