/*
 * Applies one search reply to a SearchFragment. It rebuilds the fragment's results from the
 * reply's items, sets the status text and visibility, and refreshes the adapter. It changes views,
 * so it has to run on the UI thread.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import http.ContentType;

import java.util.ArrayList;

import app.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchResultsUpdater implements Runnable {
    public final SearchFragment owner;
    public final int code;
    public final JSONObject body;
    public final String query;
    public final MediaAdapter adapter;

    public SearchResultsUpdater(int i, MediaAdapter mediaAdapter, SearchFragment searchFragment, String str, JSONObject jSONObject) {
        this.owner = searchFragment;
        this.code = i;
        this.body = jSONObject;
        this.query = str;
        this.adapter = mediaAdapter;
    }

    @Override
    public final void run() {
        int i = SearchFragment.TYPE_CONSTANT;
        SearchFragment searchFragment = this.owner;
        JSONObject jSONObject = this.body;
        String str = this.query;
        MediaAdapter mediaAdapter = this.adapter;
        ArrayList arrayList = searchFragment.results;
        // Results are cleared first, so a reply other than 200 leaves the list empty and shows the
        // no-results message.
        arrayList.clear();
        if (this.code == 200) {
            ContentType contentType = ApiClient.JSON_TYPE;
            JSONArray items = ApiClient.optArray("items", jSONObject);
            int length = items.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject optJSONObject = items.optJSONObject(i2);
                // Items that are not JSON objects are dropped.
                if (optJSONObject != null) {
                    arrayList.add(optJSONObject);
                }
            }
        }
        TextView textView = searchFragment.statusView;
        // Example: the query "cat" with no matches shows the no-results text quoting cat. When
        // there are results, the text is blank and the label is GONE.
        textView.setText(arrayList.isEmpty() ? "Sin resultados para “" + str + "”" : "");
        View textView2 = searchFragment.statusView;
        textView2.setVisibility(arrayList.isEmpty() ? 0 : 8);
        mediaAdapter.notifyDataSetChanged();
    }
}
