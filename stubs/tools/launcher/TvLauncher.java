/*
 * Stand-in for the TV device: starts the real MainActivity under Robolectric and does the
 * device's part only. It reads typed lines from standard input as the remote and keyboard, and
 * after each one prints what the screen shows (the visible views' ids and texts, in order):
 *   type <id> <text>   type text into an EditText
 *   press <id> [n]     press a view, or the n-th item of a list
 *   key <name>         send a key (DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT, DPAD_CENTER, BACK)
 *   wait [ms]          let pending work finish (network replies, main-looper tasks)
 * An activity the app starts (the player) becomes the screen; back from it returns.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;

@RunWith(RobolectricTestRunner.class)
public class TvLauncher {
    private final ArrayDeque<Activity> screens = new ArrayDeque<>();

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(TvLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        settle(300);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                act(w);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(w[0].equals("wait") && w.length > 1 ? Long.parseLong(w[1]) : 300);
            print();
        }
    }

    private void act(String[] w) {
        Activity screen = screens.peek();
        switch (w[0]) {
            case "type":
                ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "press":
                View view = find(w[1]);
                if (w.length > 2) view = ((RecyclerView) view).E(Integer.parseInt(w[2])).itemView;
                view.requestFocus();
                view.performClick();
                break;
            case "key":
                if (w[1].equals("BACK")) {
                    screen.onBackPressed();
                } else {
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
                    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                }
                break;
            case "wait":
                break;
            default:
                System.out.println("! unknown: " + w[0]);
        }
    }

    private View find(String idName) {
        Activity screen = screens.peek();
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View view = id == 0 ? null : screen.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName);
        return view;
    }

    /** Runs main-looper work for a while, and follows activities that start or finish. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Intent next = shadowOf(screens.peek()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(type, next).setup().get());
            }
            while (screens.size() > 1 && screens.peek().isFinishing()) screens.pop();
        } while (System.currentTimeMillis() < end);
    }

    private void print() {
        Activity screen = screens.peek();
        System.out.println("[" + screen.getClass().getSimpleName() + "]");
        print(screen.getWindow().getDecorView(), "");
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
