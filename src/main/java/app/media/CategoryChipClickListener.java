/*
 * Handles a tap on one category chip of the live TV screen. It stores the chip's category in the
 * fragment's filterText and restyles the chip row so that only the tapped chip shows the active
 * background. It then rebuilds the channel list for that category from the captured JSON body and
 * shows it with LiveTvFragment's static showChannels helper. Every input is captured at
 * construction, so each chip needs its own listener instance.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import org.json.JSONObject;

public final class CategoryChipClickListener implements View.OnClickListener {

    public final LiveTvFragment fragment;

    public final String category;

    public final LinearLayout chipContainer;

    /**
     * Position of this chip among the children of chipContainer, used to pick which chip gets
     * bg_chip_active.
     */
    public final int chipIndex;

    public final JSONObject body;

    public final RecyclerView recyclerView;

    public final View firstView;

    public final View secondView;

    public CategoryChipClickListener(LiveTvFragment liveTvFragment, String str, LinearLayout linearLayout, int i2, JSONObject jSONObject, RecyclerView recyclerView, View view, View view2) {
        this.fragment = liveTvFragment;
        this.category = str;
        this.chipContainer = linearLayout;
        this.chipIndex = i2;
        this.body = jSONObject;
        this.recyclerView = recyclerView;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public final void onClick(View view) {
        LiveTvFragment liveTvFragment = this.fragment;
        String str = this.category;
        JSONObject jSONObject = this.body;
        liveTvFragment.filterText = str;
        LinearLayout linearLayout = this.chipContainer;
        int childCount = linearLayout.getChildCount();
        int i2 = this.chipIndex;
        // The loop visits every child, so a chip that was active before goes back to bg_chip
        // unless it holds focus.
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = linearLayout.getChildAt(i3);
            // Leave the focused chip's background to its focus handling
            if (!childAt.hasFocus()) {
                childAt.setBackgroundResource(i3 == i2 ? R.drawable.bg_chip_active : R.drawable.bg_chip);
            }
        }
        // showChannels runs only after parseChannels has been given this chip's category and body.
        liveTvFragment.parseChannels(str, jSONObject);
        LiveTvFragment.showChannelsTab(liveTvFragment, this.recyclerView, this.firstView, this.secondView);
    }
}
