/*
 * Robolectric tests of PlayerActivity reached through the app's own screens. openPlayerFromDetails
 * logs in, opens the first hub tile, clicks a category item by position and presses play, then
 * builds the player from the intent that press started. One test plays item 0 and advances the
 * main looper clock to check that progress is saved periodically and again when the activity
 * pauses and stops. The other plays item 2, whose URL fails, to check the error overlay and its
 * retry button.
 */
package com.torratia.monkeytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.api.ApiClient;
import app.media.HistoryStore;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestBase {
    private ActivityController<PlayerActivity> openPlayerFromDetails(int tile) throws Exception {
        logIn("ana", "mono123");
        waitFor(() -> count(R.id.hub_grid) > 0);
        list(R.id.hub_grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> list(R.id.cat_grid).getAdapter() != null);
        list(R.id.cat_grid).findViewHolderForAdapterPosition(tile).itemView.performClick();
        view(R.id.det_play).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    @Test
    public void playsTheResolvedUrlAndSavesProgressWhilePlayingAndWhenLeft() throws Exception {
        ActivityController<PlayerActivity> controller = openPlayerFromDetails(0);
        PlayerActivity player = controller.get();
        waitFor(() -> player.player != null && player.player.C() == 3);
        assertEquals(View.GONE, player.findViewById(R.id.player_loading).getVisibility());
        assertTrue(player.currentUrl.endsWith("/media/el-rio.mp4"));
        // Advances the main looper by 40 s of simulated time, so periodic saves scheduled on it
        // get their chance to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(player.player.v() >= 30_000);
        // runningCallsCount() == 0 makes sure the save request has finished before the stored
        // value is compared.
        waitFor(() -> HistoryStore.findEntry("peliculas/el-rio") != null && HistoryStore.findEntry("peliculas/el-rio").progressSec >= 30
                && ApiClient.CLIENT.client.dispatcher().runningCallsCount() == 0);
        // 2 s later, before the next periodic save, leaving the player saves where it stands.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Converts milliseconds to whole seconds, the unit of progressSec; for example, 42_500 ms
        // gives 42.
        int left = (int) (player.player.v() / 1000);
        assertTrue(left > HistoryStore.findEntry("peliculas/el-rio").progressSec);
        // Pausing and stopping the controller triggers the save on leave; the stored value must
        // then equal left exactly, not the earlier periodic value.
        controller.pause().stop();
        waitFor(() -> HistoryStore.findEntry("peliculas/el-rio").progressSec == left);
    }

    @Test
    public void aUrlThatFailsShowsTheErrorOverlayAndRetries() throws Exception {
        PlayerActivity player = openPlayerFromDetails(2).get();
        waitFor(() -> player.findViewById(R.id.player_error).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) player.findViewById(R.id.player_error_title)).getText().length() > 0);
        player.findViewById(R.id.player_error_retry).performClick();
        // Retry hides the overlay at once; because the same URL still fails, the overlay has to
        // come back.
        assertEquals(View.GONE, player.findViewById(R.id.player_error).getVisibility());
        waitFor(() -> player.findViewById(R.id.player_error).getVisibility() == View.VISIBLE);
    }
}
