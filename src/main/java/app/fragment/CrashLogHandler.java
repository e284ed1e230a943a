/*
 * Uncaught-exception handler that records crash details in crash_log.txt under the app's external
 * files directory and then passes the crash to the handler it replaced. The record is attempted
 * first, so it is written before the chained handler runs.
 */
package app.fragment;

import android.content.Context;
import android.util.Log;

import com.torratia.monkeytv.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Date;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final MainActivity activity;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLogHandler(MainActivity mainActivity, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.activity = mainActivity;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int flag = MainActivity.INITIAL_FLAG;

        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        try {
            File externalFilesDir = context.getExternalFilesDir((String) null);
            // getExternalFilesDir returns null when shared storage is unavailable; then no record
            // is written, but the chained handler is still called.
            if (externalFilesDir != null) {
                File file = new File(externalFilesDir, "crash_log.txt");
                // Builds a block of a newline, a header such as "=== <date> [main] ===", then the
                // full stack trace, and appends it to the file.
                StringBuilder builder = new StringBuilder("\n=== ");
                builder.append(new Date());
                builder.append(" [");
                builder.append(thread.getName());
                builder.append("] ===\n");
                builder.append(Log.getStackTraceString(throwable));
                kotlin.io.FilesKt.appendText(file, builder.toString(), kotlin.text.Charsets.UTF_8);
            }
        } catch (Exception ignored) {
            // writing the log must never hide the original crash
        }

        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no previous handler, nothing runs after the record is written.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
