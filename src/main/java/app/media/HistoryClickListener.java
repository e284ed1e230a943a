/*
 * Dispatches three click actions by kind: removing an entry from the continue-watching list,
 * playing a live channel from a title and URL, and running a search. The removal branch adjusts
 * the remembered position, sends a DELETE to the history endpoint, shows a toast, and then invokes
 * the adapter's listener.
 */
package app.media;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;


import java.util.ArrayList;

import app.api.ApiClient;
import app.api.ForwardCallback;
import app.nav.Screens;

import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Target, payload and adapter must match the casts of that
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object adapter;

    public HistoryClickListener(Object target, Object payload, Object adapter, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Object adapter = this.adapter;
        Object payload = this.payload;
        Object target = this.target;
        try {
            switch (this.kind) {
                case 0:
                    ContinueWatchingFragment continueWatchingFragment = (ContinueWatchingFragment) target;
                    HistoryEntry historyEntry = (HistoryEntry) payload;
                    MediaAdapter mediaAdapter = (MediaAdapter) adapter;
                    int[] selectedIndex = continueWatchingFragment.selectedIndex;
                    int index = selectedIndex[0];
                    // Moves the remembered position up one place but never below zero. For
                    // example, index 3 becomes 2 and index 0 stays 0, so the next populate starts
                    // near the removed entry.
                    if (index > 0) {
                        selectedIndex[0] = index - 1;
                    }
                    ArrayList history = HistoryStore.history;
                    String mediaUrl = historyEntry.mediaUrl;
                    Object client = ApiClient.CLIENT;
                    FavoriteHistoryCallback removeCallback = new FavoriteHistoryCallback(mediaUrl, 1, null);
                    JSONObject request = new JSONObject().put("mediaUrl", mediaUrl);
                    // The server delete is asynchronous, and its result goes through
                    // ForwardCallback to a callback holding the media URL.
                    ApiClient.request("DELETE", "/api/history", request, new ForwardCallback(removeCallback, 0));
                    Toast.makeText(continueWatchingFragment.requireContext(), "Quitado de Continuar Viendo", 0).show();
                    ((kotlin.jvm.functions.Function0) mediaAdapter.listener).invoke();
                    return;
                case 1:
                    LiveTvFragment liveTvFragment = (LiveTvFragment) target;
                    String channelTitle = (String) payload;
                    // In this branch both payload and adapter are strings: payload is the channel
                    // title and adapter is the stream URL.
                    String channelUrl = (String) adapter;
                    Screens.startPlayer(liveTvFragment.requireContext(), channelTitle, channelUrl, "", "channel", true);
                    return;
                default:
                    EditText editText = (EditText) target;
                    SearchFragment searchFragment = (SearchFragment) payload;
                    MediaAdapter searchAdapter = (MediaAdapter) adapter;
                    int typeConstant = SearchFragment.TYPE_CONSTANT;
                    // The search branch only forwards the text field, fragment and adapter to
                    // SearchFragment.runSearch.
                    SearchFragment.runSearch(editText, searchFragment, searchAdapter);
                    return;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as a click callback cannot.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
