/*
 * Lists the .mp4 files from the app's external downloads folder in a RecyclerView. Once the view
 * exists, t creates the status label and adapter and then calls loadDownloads. loadDownloads
 * refills the files list in sorted order and refreshes the adapter, and the delete listener calls
 * it again after a file is removed.
 */
package app.media;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.torratia.monkeytv.R;

import java.io.File;
import java.util.ArrayList;

import recycler.SortKey;

import kotlin.text.StringsKt;

public final class DownloadsFragment extends Fragment {
    public MultiListAdapter adapter;
    /**
     * Refilled in place by loadDownloads rather than replaced.
     */
    public final ArrayList files = new ArrayList();
    public TextView statusView;

    /**
     * Must run after t has set statusView and adapter, because both are used without a null check.
     */
    public final void loadDownloads() {
        ArrayList arrayList = this.files;
        arrayList.clear();
        File dir = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");
        // If the folder is missing or listFiles returns null, the list stays empty and the
        // empty-state message shows.
        if (dir.exists()) {
            File[] listFiles = dir.listFiles();
            ArrayList videos;
            if (listFiles != null) {
                // Keep only .mp4 files
                videos = new ArrayList();
                for (File file : listFiles) {
                    String name = file.getName();
                    // The extension is compared with "mp4" through Strings.equalsText, and files
                    // with any other extension are left out.
                    if (StringsKt.equals(StringsKt.substringAfterLast(name, '.', ""), "mp4", false)) {
                        videos.add(file);
                    }
                }
            } else {
                videos = null;
            }
            if (videos != null) {
                arrayList.addAll(CollectionsKt.sortedWith(videos, new SortKey(1)));
            }
        }
        TextView textView = this.statusView;
        // 0 is VISIBLE and 8 is GONE, so the label shows only when no files were found.
        textView.setVisibility(arrayList.isEmpty() ? 0 : 8);
        TextView textView2 = this.statusView;
        // The message is set on every load but is seen only while the label is visible.
        textView2.setText("Sin descargas. Los archivos que descargues aparecerán aquí.");
        RecyclerView.Adapter rowAdapter = this.adapter;
        rowAdapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_downloads, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View findViewById = view.findViewById(R.id.dl_status);
        this.statusView = (TextView) findViewById;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dl_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MultiListAdapter multiListAdapter = new MultiListAdapter(1, this);
        this.adapter = multiListAdapter;
        recyclerView.setAdapter(multiListAdapter);
        // Runs after the adapter is attached, so the first refresh has a list to update.
        loadDownloads();
    }
}
