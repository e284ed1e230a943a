/*
 * Click handler bound to one downloaded file. The (fragment, file) constructor makes it open the
 * file in PlayerActivity. The (file, fragment) constructor makes it delete the file and reload the
 * fragment's list.
 */
package app.media;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torratia.monkeytv.player.PlayerActivity;

import kotlin.io.FilesKt;

import java.io.File;

public final class OfflinePlayClickListener implements View.OnClickListener {
    // 0: play the file, 1: delete it
    public final int mode;
    public final DownloadsFragment fragment;
    public final File file;

    public OfflinePlayClickListener(DownloadsFragment downloadsFragment, File file) {
        this.mode = 0;
        this.fragment = downloadsFragment;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        File file = this.file;
        DownloadsFragment downloadsFragment = this.fragment;
        switch (mode) {
            case 0:
                Intent intent = new Intent(downloadsFragment.requireContext(), PlayerActivity.class);
                // The player receives the file's base name as title, its absolute local path as
                // url, an empty image, type movie and isOffline true.
                intent.putExtra("title", FilesKt.getNameWithoutExtension(file));
                intent.putExtra("url", file.getAbsolutePath());
                intent.putExtra("image", "");
                intent.putExtra("mediaType", "movie");
                intent.putExtra("isOffline", true);
                downloadsFragment.startActivity(intent);
                return;
            default:
                // If the delete fails, nothing happens: no toast and no reload. On success, a
                // short toast appears and loadDownloads rescans the folder so the removed file
                // drops out of the list.
                if (file.delete()) {
                    Toast.makeText(downloadsFragment.requireContext(), "Eliminado", 0).show();
                    downloadsFragment.loadDownloads();
                    return;
                }
                return;
        }
    }

    public OfflinePlayClickListener(File file, DownloadsFragment downloadsFragment) {
        this.mode = 1;
        this.file = file;
        this.fragment = downloadsFragment;
    }
}
