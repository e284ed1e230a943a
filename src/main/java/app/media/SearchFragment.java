/*
 * Runs a text search for movies or series and shows the hits in a grid. The view setup finds the
 * status line, the input and two type chips. It builds an adapter over the fragment's results list
 * and the shared favorite ids, then hooks listeners to the chips, the search button and the
 * keyboard action. runSearch writes to statusView, so it relies on the view setup having run
 * first. The type field starts as "movie", is sent with every query and also decides which chip is
 * painted as active.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.api.ApiClient;
import app.fragment.AppState;
import kotlin.text.StringsKt;

public final class SearchFragment extends androidx.fragment.app.Fragment {
    public static final int TYPE_CONSTANT = 0;

    /**
     * Backing list for the grid; the view setup passes this same list to the MediaAdapter.
     */
    public final ArrayList results = new ArrayList<>();

    public TextView statusView;
    public String type = "movie";

    /**
     * Trims the input and stops below two characters, so "  a " sends nothing while " ab " sends
     * q=ab. Otherwise it shows the status line with a searching message and issues one GET with
     * both query and type URL-encoded. The reply goes to a ResultHandler built with this fragment,
     * the query and the adapter.
     */
    public static final void runSearch(EditText editText, SearchFragment searchFragment, MediaAdapter mediaAdapter) {
        String query = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
        if (query.length() < 2) {
            return;
        }
        TextView textView = searchFragment.statusView;
        textView.setVisibility(0);
        TextView textView2 = searchFragment.statusView;
        textView2.setText("Buscando…");
        ApiResponseHandler resultHandler = new ApiResponseHandler(searchFragment, query, mediaAdapter, 3);
        ApiClient.get("/api/search?q=" + ApiClient.urlEncode(query) + "&type=" + ApiClient.urlEncode(searchFragment.type),
                resultHandler);
    }

    // Highlights the chip that has focus, otherwise the one matching the selected type
    public static final void updateTypeChips(TextView textView, SearchFragment searchFragment, TextView textView2) {
        textView.setBackgroundResource(textView.hasFocus() ? R.drawable.bg_chip_focused : "movie".equals(searchFragment.type) ? R.drawable.bg_chip_active : R.drawable.bg_chip);
        // Each chip is decided on its own, so both can show a non-plain background at once, e.g.
        // series focused while movie is the selected type.
        textView2.setBackgroundResource(textView2.hasFocus() ? R.drawable.bg_chip_focused : "series".equals(searchFragment.type) ? R.drawable.bg_chip_active : R.drawable.bg_chip);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        return viewInflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View statusFound = view.findViewById(R.id.search_status);
        // Assigned first because runSearch and later status updates write to statusView.
        this.statusView = (TextView) statusFound;
        final EditText editText = (EditText) view.findViewById(R.id.search_input);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.search_results);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        LinkedHashSet favoriteIds = AppState.favoriteIds;
        FragmentItemHandler openHandler = new FragmentItemHandler(3, this);
        ArrayList arrayList = this.results;
        final MediaAdapter mediaAdapter = new MediaAdapter(arrayList, favoriteIds, openHandler);
        recyclerView.setAdapter(mediaAdapter);
        final TextView textView = (TextView) view.findViewById(R.id.search_type_movie);
        final TextView textView2 = (TextView) view.findViewById(R.id.search_type_series);
        View searchButton = view.findViewById(R.id.search_btn);
        textView.setOnFocusChangeListener(new TabFocusListener(0, textView, textView2, this));
        textView2.setOnFocusChangeListener(new TabFocusListener(1, textView, textView2, this));
        searchButton.setOnFocusChangeListener(new FocusHighlightListener(3));
        // Paints the starting state once the focus listeners are attached; with the default type
        // the movie chip shows as active.
        updateTypeChips(textView, this, textView2);
        textView.setOnClickListener(new MediaTypeClickListener(0, textView, textView2, this));
        textView2.setOnClickListener(new MediaTypeClickListener(1, textView, textView2, this));
        // The button and the keyboard action both receive the input, this fragment and the
        // adapter, which are the same three values runSearch takes.
        view.findViewById(R.id.search_btn).setOnClickListener(new HistoryClickListener(editText, this, mediaAdapter, 2));
        editText.setOnEditorActionListener(new SearchEditorListener(editText, this, mediaAdapter));
    }
}
