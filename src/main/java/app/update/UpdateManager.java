/*
 * The hub's update button: UpdateResponseHandler checks /api/version and downloads a newer APK
 * through DownloadManager; when TaskReceiver reports the download, the installer is opened.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class UpdateManager {
    public final Context context;
    public long downloadId = -1;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void onDownloaded(String uri) {
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(uri), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
