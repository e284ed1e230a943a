/*
 * Shows the continue-watching list for one section, either series or movies, read from the
 * fragment arguments. On view setup it registers a RefreshAction in ProgressStore's pending
 * callbacks and wraps it in an observer. It then starts a history load and populates immediately
 * from HistoryStore.history as it stands. Each populate filters the shared history under its
 * lock, rebuilds the adapter, and restores the remembered position. Teardown unregisters the
 * observer.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ContinueWatchingFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    /**
     * A single-element array lets listeners such as the removal click change the remembered
     * position; populate then writes back the adjusted value.
     */
    public final int[] selectedIndex = {0};
    public ListCleanupLambda observer;

    /**
     * Formats as h:mm:ss from one hour up, and as mm:ss below that. For example, 3725 gives
     * 1:02:05 and 125 gives 02:05.
     */
    public static final String formatTime(ContinueWatchingFragment continueWatchingFragment, int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        String format = hours > 0 ? String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds % 60)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds % 60)}, 2));
        return format;
    }

    public static final void populate(ContinueWatchingFragment continueWatchingFragment) {
        View view = continueWatchingFragment.getView();
        // When the view is null, populate does nothing, so refresh callbacks arriving at that point have
        // no effect.
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.torratia.monkeytv.R.id.cw_list);
        TextView textView = (TextView) view.findViewById(com.torratia.monkeytv.R.id.cw_status);
        String section = continueWatchingFragment.getSection();
        ArrayList history = HistoryStore.history;
        final List<Object> filterData;
        // The filtered copy is built while holding the shared list's lock, so writers that also
        // lock it cannot change it mid-iteration.
        synchronized (history) {
            // The series section keeps entries whose type contains "series", and any
            // other section keeps the rest, so each entry goes to exactly one of the two sections.
            if (kotlin.text.StringsKt.contains(section, "series", false)) {
                filterData = new ArrayList<Object>();
                for (Object entry : history) {
                    final String mediaType = ((HistoryEntry) entry).mediaType;
                    if (kotlin.text.StringsKt.contains(mediaType, "series", false)) {
                        filterData.add(entry);
                    }
                }
            } else {
                filterData = new ArrayList<Object>();
                for (Object entry : history) {
                    final String mediaType = ((HistoryEntry) entry).mediaType;
                    if (!kotlin.text.StringsKt.contains(mediaType, "series", false)) {
                        filterData.add(entry);
                    }
                }
            }
        }
        // The status text is visible only when the filtered list is empty; 0 and 8 are
        // View.VISIBLE and View.GONE.
        textView.setVisibility(filterData.isEmpty() ? 0 : 8);
        textView.setText(kotlin.text.StringsKt.contains(continueWatchingFragment.getSection(), "series", false) ? "Aún no tienes series en progreso" : "Aún no tienes películas en progreso");
        // A new adapter is built on every populate. It gets a RefreshAction, which can trigger
        // another populate.
        recyclerView.setAdapter(new MediaAdapter(continueWatchingFragment, (List) filterData, new RefreshAction(continueWatchingFragment, 1)));
        // This block is skipped for an empty list, where the last position would be -1. Otherwise
        // the remembered index goes through c_2.z with bounds 0 and size minus one, is stored
        // back, and is then used to scroll the list.
        if (!filterData.isEmpty()) {
            int[] selected = continueWatchingFragment.selectedIndex;
            int index = kotlin.ranges.RangesKt.coerceIn(selected[0], 0, filterData.size() - 1);
            selected[0] = index;
            recyclerView.scrollToPosition(index);
            recyclerView.post(new FocusIndexRunnable(recyclerView, index, continueWatchingFragment, 6));
        }
    }

    public final String getSection() {
        String string;
        Bundle arguments = getArguments();
        if (arguments != null) {
            string = arguments.getString("section");
        } else {
            string = null;
        }
        // Missing arguments or a missing section key both default to movies, so any value other
        // than series is shown as movies.
        return string == null ? "movies" : string;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(com.torratia.monkeytv.R.layout.fragment_continue, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        ListCleanupLambda currentObserver = this.observer;
        if (currentObserver != null) {
            // Unregisters the observer created in setup before the reference is dropped.
            currentObserver.invoke();
        }
        this.observer = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.torratia.monkeytv.R.id.cw_list);
        TextView textView = (TextView) view.findViewById(com.torratia.monkeytv.R.id.cw_status);
        ((TextView) view.findViewById(com.torratia.monkeytv.R.id.cw_header)).setText(kotlin.text.StringsKt.contains(getSection(), "series", false) ? "CONTINUAR VIENDO · SERIES" : "CONTINUAR VIENDO · PELÍCULAS");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        textView.setVisibility(0);
        textView.setText("Cargando historial…");
        RefreshAction refreshAction = new RefreshAction(this, 0);
        // Registering with HistoryStore.pendingCallbacks lets CallbackRunner invoke this action,
        // and the observer wraps the same instance.
        HistoryStore.pendingCallbacks.add(refreshAction);
        this.observer = new ListCleanupLambda(refreshAction, 0);
        HistoryStore.loadHistory(new FragmentItemHandler(1, this), 1);
        // Populates right away from the history already held, without waiting for the load started
        // above.
        populate(this);
    }
}
