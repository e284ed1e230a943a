/*
 * Stand-in for the TV device: starts the real MainActivity under Robolectric and does the
 * device's part only. It reads typed lines from standard input as the remote and keyboard, and
 * after each one prints what the screen shows (the visible views' ids and texts, in order):
 *   type <id> <text>   type text into an EditText
 *   press <id> [n]     press a view, or the n-th item of a list or row; press dialog <n> picks
 *                      the n-th item of the showing dialog
 *   key <name>         send a key (DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT, DPAD_CENTER, BACK)
 *   push <file>        copy a local file into the app's Downloads folder, as a file transfer does
 *   wait [ms]          let that much time pass (network replies, the app's clock and its tasks)
 * An activity the app starts (the player) becomes the screen, with the lifecycle a device drives;
 * back from it returns. The latest toast and a showing dialog print after the screen. Downloads
 * the app enqueues are fetched into their destination and reported done; an activity that isn't
 * the app's (the package installer) prints as the intent it is.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;

@RunWith(RobolectricTestRunner.class)
public class TvLauncher {
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Toast shownToast;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(TvLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle(300);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                act(w);
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle(w[0].equals("wait") && w.length > 1 ? Long.parseLong(w[1]) : 300);
            print();
        }
    }

    private void act(String[] w) throws Exception {
        Activity screen = screens.peek().get();
        Dialog dialog = dialog();
        switch (w[0]) {
            case "type":
                ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "press":
                if (w[1].equals("dialog")) {
                    shadowOf((AlertDialog) dialog).clickOnItem(Integer.parseInt(w[2]));
                    break;
                }
                View view = find(w[1]);
                if (w.length > 2 && view instanceof RecyclerView) view = ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(w[2])).itemView;
                else if (w.length > 2) view = ((ViewGroup) view).getChildAt(Integer.parseInt(w[2]));
                view.requestFocus();
                view.performClick();
                break;
            case "key":
                if (w[1].equals("BACK")) {
                    if (dialog != null) dialog.onBackPressed();
                    else screen.onBackPressed();
                } else {
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
                    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                }
                break;
            case "push": {
                File file = new File(w.length > 2 ? w[1] + " " + w[2] : w[1]);
                File dir = screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                break;
            }
            case "wait":
                break;
            default:
                System.out.println("! unknown: " + w[0]);
        }
    }

    private View find(String idName) {
        Activity screen = screens.peek().get();
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View view = id == 0 ? null : screen.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName);
        return view;
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Lets ms pass on the app's clock, in steps that keep pace with the network, and does the device's part. */
    private void settle(long ms) throws Exception {
        for (long passed = 0; passed < ms; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            followActivities();
            download();
        }
    }

    /** Starts the app's activities with the lifecycle a device drives, and ends those that finish. */
    private void followActivities() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> under = screens.peek().pause();
            screens.push(Robolectric.buildActivity(type, next).setup());
            under.stop();
        } else if (next != null) {
            System.out.println("started: " + next + " " + next.getData());
        }
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            ActivityController<? extends Activity> top = screens.pop().pause();
            screens.peek().restart().resume();
            top.stop().destroy();
        }
    }

    /** The device's DownloadManager: fetches each enqueued request into its destination and reports it done. */
    private static void download() {
        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        ShadowDownloadManager shadow = shadowOf(manager);
        for (long id = 0; shadow.getRequest(id) != null; id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) continue;
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (Exception e) {
                request.setStatus(DownloadManager.STATUS_FAILED);
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    private void print() {
        Activity screen = screens.peek().get();
        System.out.println("[" + screen.getClass().getSimpleName() + "]");
        print(screen.getWindow().getDecorView(), "");
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        shownToast = toast;
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle());
            CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
            if (message != null && message.length() > 0) System.out.println("  " + message);
            CharSequence[] items = shadowOf((AlertDialog) dialog).getItems();
            for (int i = 0; items != null && i < items.length; i++) System.out.println("  " + i + ": " + items[i]);
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        boolean shown = id != null || (text != null && !text.isEmpty());
        if (shown) System.out.println(indent + (id != null ? id : "-") + (text != null && !text.isEmpty() ? ": " + text : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
        }
    }
}
