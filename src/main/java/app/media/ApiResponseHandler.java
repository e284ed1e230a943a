/*
 * API callback that hands a response to a fragment's UI thread. The fragment type and the meaning
 * of the two stored values are fixed by mode. Modes 0 to 2 serve a DetailsFragment and pass
 * the status code or the JSON, along with the views to fill, to a DetailUpdateRunnable or a
 * ResponseUpdateRunnable. Any other mode serves a SearchFragment with a query string and its
 * SearchAdapter. When getActivity() yields null, the response is dropped.
 */
package app.media;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import tasks.ResponseUpdateRunnable;

import org.json.JSONObject;

public final class ApiResponseHandler implements ApiCallback {

    public final int mode;

    /**
     * Held as the shared fragment base type and cast to the concrete fragment in each case.
     */
    public final androidx.fragment.app.Fragment fragment;

    /**
     * Its type depends on mode: a TextView, a LinearLayout, a RecyclerView or the search string.
     */
    public final Object firstValue;

    /**
     * A View in modes 0 to 2, and the SearchAdapter in the default mode.
     */
    public final Object secondValue;

    public ApiResponseHandler(androidx.fragment.app.Fragment s_2Var, Object obj, Object obj2, int i2) {
        this.mode = i2;
        this.fragment = s_2Var;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    @Override
    public final void onResult(int i2, JSONObject jSONObject) {
        // Views are touched only inside runnables passed to runOnUiThread, so this method can be
        // called from any thread.
        int i3 = this.mode;
        Object obj = this.secondValue;
        Object obj2 = this.firstValue;
        androidx.fragment.app.Fragment s_2Var = this.fragment;
        switch (i3) {
            case 0: {
                DetailsFragment movieDetailFragment = (DetailsFragment) s_2Var;
                TextView textView = (TextView) obj2;
                View view = (View) obj;
                int i4 = DetailsFragment.defaultSeasonIndex;
                Activity activity = movieDetailFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new MetaUpdater(i2, jSONObject, textView, view));
                }
                return;
            }
            case 1: {
                DetailsFragment movieDetailFragment2 = (DetailsFragment) s_2Var;
                View view2 = (View) obj;
                LinearLayout linearLayout = (LinearLayout) obj2;
                int i5 = DetailsFragment.defaultSeasonIndex;
                Activity activity2 = movieDetailFragment2.getActivity();
                if (activity2 != null) {
                    // ResponseUpdateRunnable takes a different argument order in mode 1 than in
                    // mode 2, so the order here must match the mode passed.
                    activity2.runOnUiThread(new ResponseUpdateRunnable(movieDetailFragment2, jSONObject, view2, linearLayout, 1));
                }
                return;
            }
            case 2: {
                DetailsFragment movieDetailFragment3 = (DetailsFragment) s_2Var;
                RecyclerView recyclerView = (RecyclerView) obj2;
                View view3 = (View) obj;
                int i6 = DetailsFragment.defaultSeasonIndex;
                Activity activity3 = movieDetailFragment3.getActivity();
                if (activity3 != null) {
                    activity3.runOnUiThread(new ResponseUpdateRunnable(jSONObject, recyclerView, view3, movieDetailFragment3, 2));
                }
                return;
            }
            default: {
                SearchFragment searchFragment = (SearchFragment) s_2Var;
                String str = (String) obj2;
                MediaAdapter searchAdapter = (MediaAdapter) obj;
                int i7 = SearchFragment.TYPE_CONSTANT;
                Activity activity4 = searchFragment.getActivity();
                if (activity4 != null) {
                    activity4.runOnUiThread(new SearchResultsUpdater(i2, searchAdapter, searchFragment, str, jSONObject));
                }
                return;
            }
        }
    }

    /**
     * Fixes mode 1, storing the View as secondValue and the LinearLayout as firstValue to match
     * the casts in case 1.
     */
    public ApiResponseHandler(DetailsFragment movieDetailFragment, View view, LinearLayout linearLayout) {
        this.mode = 1;
        this.fragment = movieDetailFragment;
        this.secondValue = view;
        this.firstValue = linearLayout;
    }
}
