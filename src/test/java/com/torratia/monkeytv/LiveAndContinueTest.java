/*
 * Robolectric tests that log in, open the hub and then follow two flows by clicking items at fixed
 * adapter positions. The live TV test checks the category and channel texts, starts PlayerActivity
 * from the intent the channel click fires, then opens the guide tab. It also checks that rebinding
 * a guide row leaves the scroll listener count unchanged. The continue-watching test saves 754 s
 * of progress, checks the resume label and the resumed position, then deletes that entry on the
 * continue-watching screen. hub() must come first, because every tile click needs the grid's
 * holders.
 */
package com.torratia.monkeytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.torratia.monkeytv.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import app.media.HistoryStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LiveAndContinueTest extends AppTestBase {
    /**
     * Depth-first search of the view tree: true when this view or any descendant TextView's text
     * contains the substring, so a row matches even when its text sits inside nested layouts.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Shared start of both tests: logs in with the credentials the other tests also use and goes
     * on only once the hub grid has items, so clicks by position find a holder.
     */
    private void hub() throws Exception {
        logIn("ana", "mono123");
        waitFor(() -> count(R.id.hub_grid) > 0);
    }

    @Test
    public void liveTvListsTheCategorysChannelsAndTheirGuide() throws Exception {
        hub();
        // Position 4 of the hub grid is the tile that leads to the live TV screen here; the test
        // depends on that tile order.
        list(R.id.hub_grid).findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor(() -> count(R.id.ltv_list) > 0);
        assertTrue(contains(view(R.id.ltv_cats), "Noticias"));
        assertTrue(contains(list(R.id.ltv_list), "Canal 24"));
        list(R.id.ltv_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the intent passed to startActivity instead of launching it, so the
        // test can inspect the target class and extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isLive", false));
        // The player activity is built by hand from that intent because Robolectric does not start
        // it on its own.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // The player field is checked for null before C() is called, since it may not exist yet
        // when setup returns.
        waitFor(() -> player.player != null && player.player.C() == 3);
        assertEquals(View.GONE, player.findViewById(R.id.player_error).getVisibility());
        view(R.id.ltv_tab_guide).performClick();
        waitFor(() -> contains(list(R.id.ltv_list), "Noticiero"));
        // A guide row bound again keeps one scroll listener, not one per bind.
        int listeners = scrollListeners();
        // Two rebinds of row 1: if every bind added a listener, the count would grow by two and
        // the assertion would fail.
        list(R.id.ltv_list).getAdapter().notifyItemChanged(1);
        list(R.id.ltv_list).getAdapter().notifyItemChanged(1);
        assertEquals(listeners, scrollListeners());
    }

    /**
     * Reads the private listener collection of the list's ViewTreeObserver and calls its size
     * method, both by reflection because neither is accessible. The result depends on the
     * framework keeping the field name mOnScrollChangedListeners.
     */
    private int scrollListeners() throws Exception {
        Field field = ViewTreeObserver.class.getDeclaredField("mOnScrollChangedListeners");
        field.setAccessible(true);
        Object listeners = field.get(list(R.id.ltv_list).getViewTreeObserver());
        Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }

    @Test
    public void continueWatchingShowsSavedProgressAndDeletesIt() throws Exception {
        hub();
        list(R.id.hub_grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> count(R.id.cat_grid) == 4);
        list(R.id.cat_grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        view(R.id.det_play).performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> player.player != null && player.player.C() == 3);
        // 754 s is 12 min 34 s, which is why the details button is later expected to read 12:34.
        player.saveProgress(754, 0);
        waitFor(() -> HistoryStore.findEntry("peliculas/el-rio") != null && HistoryStore.findEntry("peliculas/el-rio").progressSec == 754);

        activity.onBackPressed();
        waitFor(() -> count(R.id.cat_grid) == 4);
        list(R.id.cat_grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("▶ REANUDAR (12:34)", ((TextView) view(R.id.det_play)).getText().toString());
        view(R.id.det_play).performClick();
        PlayerActivity resumed = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // v() is compared in milliseconds: 754 s × 1000 = 754_000, so the condition holds once
        // playback has resumed at or past the saved point.
        waitFor(() -> resumed.player != null && resumed.player.C() == 3 && resumed.player.v() >= 754_000);

        activity.onBackPressed();
        waitFor(() -> count(R.id.cat_grid) == 4);
        // Position 3 of the category grid is the item that opens the continue-watching list in
        // this test's flow.
        list(R.id.cat_grid).findViewHolderForAdapterPosition(3).itemView.performClick();
        // The screen's own history load is let in first, so its reply can't put the entry back.
        waitFor(() -> count(R.id.cw_list) == 1 && ApiClient.CLIENT.client.dispatcher().runningCallsCount() == 0);
        View card = list(R.id.cw_list).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(contains(card, "Reanudar en 12:34"));
        // Deleting the only entry empties the list, so the screen is expected to show its
        // empty-state text instead.
        card.findViewById(R.id.cw_delete).performClick();
        waitFor(() -> count(R.id.cw_list) == 0);
        assertEquals("Aún no tienes películas en progreso", ((TextView) view(R.id.cw_status)).getText().toString());
    }
}
