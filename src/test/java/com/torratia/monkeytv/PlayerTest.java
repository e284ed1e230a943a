package com.torratia.monkeytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.media.HistoryStore;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestBase {
    private PlayerActivity openPlayerFromDetails(int tile) throws Exception {
        logIn("ana", "mono123");
        waitFor(() -> count(R.id.hub_grid) > 0);
        list(R.id.hub_grid).E(0).itemView.performClick();
        waitFor(() -> list(R.id.cat_grid).getAdapter() != null);
        list(R.id.cat_grid).E(tile).itemView.performClick();
        view(R.id.det_play).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheResolvedUrlAndSavesProgress() throws Exception {
        PlayerActivity player = openPlayerFromDetails(0);
        waitFor(() -> player.player != null && player.player.C() == 3);
        assertEquals(View.GONE, player.findViewById(R.id.player_loading).getVisibility());
        assertTrue(player.currentUrl.endsWith("/media/el-rio.mp4"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(player.player.v() >= 30_000);
        player.saveProgress((int) (player.player.v() / 1000), 0);
        waitFor(() -> HistoryStore.findEntry("peliculas/el-rio") != null && HistoryStore.findEntry("peliculas/el-rio").progressSec >= 30);
    }

    @Test
    public void aUrlThatFailsShowsTheErrorOverlayAndRetries() throws Exception {
        PlayerActivity player = openPlayerFromDetails(2);
        waitFor(() -> player.findViewById(R.id.player_error).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) player.findViewById(R.id.player_error_title)).getText().length() > 0);
        player.findViewById(R.id.player_error_retry).performClick();
        assertEquals(View.GONE, player.findViewById(R.id.player_error).getVisibility());
        waitFor(() -> player.findViewById(R.id.player_error).getVisibility() == View.VISIBLE);
    }
}
