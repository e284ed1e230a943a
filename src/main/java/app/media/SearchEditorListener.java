/*
 * Editor action handler that hands the field, fragment and adapter to SearchFragment.runSearch.
 */
package app.media;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final EditText searchField;
    public final SearchFragment owner;
    public final MediaAdapter adapter;

    public SearchEditorListener(EditText editText, SearchFragment searchFragment, MediaAdapter mediaAdapter) {
        this.searchField = editText;
        this.owner = searchFragment;
        this.adapter = mediaAdapter;
    }

    // Runs the search on the IME "search" or "done" action
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = SearchFragment.TYPE_CONSTANT;
        EditText editText = this.searchField;
        SearchFragment searchFragment = this.owner;
        MediaAdapter mediaAdapter = this.adapter;
        // Returning false for any other action leaves it to the default handling. Returning true
        // after the search marks the action as consumed, as the listener contract defines.
        if (i != 3 && i != 6) {
            return false;
        }
        SearchFragment.runSearch(editText, searchFragment, mediaAdapter);
        return true;
    }
}
