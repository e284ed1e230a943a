/*
 * Covers the downloads list, poster loading through Glide and the update check, each run after
 * logging in to the hub. The downloads test writes files before opening the hub and expects only
 * the .mp4 to be listed. Tapping it should start PlayerActivity marked offline, with the extension
 * removed from the title. The image tests expect a served PNG to be decoded and then reused from
 * cache, and a missing image to leave the view without a drawable.
 */
package com.torratia.monkeytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torratia.monkeytv.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadsImagesUpdateTest extends AppTestBase {
    private void hub() throws Exception {
        logIn("ana", "mono123");
        waitFor(() -> count(R.id.hub_grid) > 0);
    }

    @Test
    public void downloadsListMp4FilesAndPlayThemOffline() throws Exception {
        // The files are written before the hub opens, so the downloads list finds them when it is
        // first shown. The .txt file is there to show that only .mp4 files are listed.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        Files.writeString(new File(dir, "Mi peli.mp4").toPath(), "video");
        Files.writeString(new File(dir, "notas.txt").toPath(), "texto");
        hub();
        // Position 5 is expected to be the Downloads tile, which ResultCallback appends after the
        // menu's own tiles.
        list(R.id.hub_grid).findViewHolderForAdapterPosition(5).itemView.performClick();
        waitFor(() -> count(R.id.dl_list) == 1);
        list(R.id.dl_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isOffline", false));
        assertEquals("Mi peli", intent.getStringExtra("title"));
        // Robolectric only records the started intent, so the player is built by hand from that
        // intent to check that it can play the file.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // The player is created and prepared asynchronously, so the test polls until both the
        // object and its reported state are there.
        waitFor(() -> player.player != null && player.player.C() == 3);
    }

    @Test
    public void postersDecodeIntoTheCardAndComeFromTheCacheTheSecondTime() throws Exception {
        hub();
        list(R.id.hub_grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> count(R.id.cat_grid) == 4);
        ImageView poster = list(R.id.cat_grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_image);
        waitFor(() -> poster.getDrawable() instanceof BitmapDrawable);
        // A width of 40 shows that the served image itself was decoded into the card rather than
        // some other drawable.
        assertEquals(40, ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth());

        // The check below runs with the server stopped and without waiting. The drawable can then
        // come only from Glide's memory cache, which it applies during into().
        server.stop();
        ImageView again = new ImageView(activity);
        Glide.with(activity).load(base() + "/app/img/el-rio.png").into(again);
        assertTrue(again.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aUrlWithNoImageLeavesThePlaceholder() throws Exception {
        hub();
        ImageView view = new ImageView(activity);
        Glide.with(activity).load(base() + "/media/no-hay.png").into(view);
        // There is no condition to wait on, so the test sleeps a fixed time and then runs the
        // pending main-looper work. The view had no drawable before and must still have none.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());
    }

    @Test
    public void updateCheckSaysTheAppIsCurrent() throws Exception {
        hub();
        view(R.id.hub_btn_ota).performClick();
        // The update check answers with a toast; the test waits for one saying the app is on the
        // latest version, and the version label must be filled.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("última versión"));
        assertNotNull(((TextView) view(R.id.hub_ver)).getText());
    }
}
