/* Stand-in for the media engine's track picker dialog (the engine is not served here; only what the app calls). */
package u2;

import android.app.Activity;
import android.app.AlertDialog;
import java.util.ArrayList;
import java.util.List;
import p0.j1_2;
import x0.g0_2;

public final class s0_2 {
    private final Activity activity;
    private final String title;
    private final g0_2 player;
    private final int trackType;
    public boolean e;

    public s0_2(Activity activity, String title, g0_2 player, int trackType) {
        this.activity = activity;
        this.title = title;
        this.player = player;
        this.trackType = trackType;
    }

    public AlertDialog a() {
        List<String> names = new ArrayList<>();
        for (j1_2 group : player.y().a) if (group.b.c == trackType) names.add("Pista " + (names.size() + 1));
        if (names.isEmpty()) throw new IllegalStateException("sin pistas");
        // Picking an item here selects nothing; the engine's dialog applies the choice to the
        // player.
        return new AlertDialog.Builder(activity).setTitle(title).setItems(names.toArray(new String[0]), null).create();
    }
}
