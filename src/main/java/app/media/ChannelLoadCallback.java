/*
 * Receives the channel list response for the live TV screen and hands the status code, the body
 * and the target views to CategoryChipsUpdater. The work is posted through runOnUiThread, so the
 * views are touched only on the UI thread.
 */
package app.media;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;

import org.json.JSONObject;

public final class ChannelLoadCallback implements ApiCallback {
    public final View rootView;
    public final View emptyView;
    public final LiveTvFragment owner;
    public final View loadingView;
    public final TextView titleView;
    public final RecyclerView list;

    public ChannelLoadCallback(View rootView, View emptyView, View loadingView, TextView titleView, RecyclerView list, LiveTvFragment owner) {
        this.owner = owner;
        this.titleView = titleView;
        this.rootView = rootView;
        this.list = list;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onResult(int code, JSONObject body) {
        TextView textView = this.titleView;
        RecyclerView recyclerView = this.list;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        int initialTab = LiveTvFragment.INITIAL_TAB;
        LiveTvFragment liveTvFragment = this.owner;
        View rootView = this.rootView;
        Activity activity = liveTvFragment.getActivity();
        // When liveTvFragment.getActivity() returns null, the response is dropped and no view changes.
        if (activity != null) {
            activity.runOnUiThread(new CategoryChipsUpdater(code, rootView, emptyView, loadingView, textView, recyclerView, liveTvFragment, body));
        }
    }
}
