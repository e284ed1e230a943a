/*
 * Shows a series' listings on the details screen: kind 1 makes a chip per season from the
 * seasons reply and opens the first, kind 2 fills the episode list of the chosen season.
 */
package tasks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.media.ChipFocusListener;
import app.media.DetailsFragment;
import app.media.TabClickListener;

/**
 * The constructor decides what target holds: the season row for kind 1, or the episode list for
 * kind 2. The kind passed in must match the constructor used, because run casts target by kind
 * alone.
 */
public final class ResponseUpdateRunnable implements Runnable {
    private final DetailsFragment fragment;
    private final JSONObject body;
    private final View root;
    private final Object target;
    private final int kind;

    public ResponseUpdateRunnable(DetailsFragment fragment, JSONObject body, View root, LinearLayout row, int kind) {
        this.fragment = fragment;
        this.body = body;
        this.root = root;
        this.target = row;
        this.kind = kind;
    }

    public ResponseUpdateRunnable(JSONObject body, RecyclerView list, View root, DetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.body = body;
        this.root = root;
        this.target = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both kinds read their entries from the items array of the same reply shape.
        JSONArray items = ApiClient.optArray("items", body);
        if (kind == 1) {
            LinearLayout row = (LinearLayout) target;
            // The seasons and the chips are reset together, so chip n always maps to seasons entry
            // n.
            fragment.seasons.clear();
            row.removeAllViews();
            for (int i = 0; i < items.length(); i++) {
                JSONObject season = items.optJSONObject(i);
                // The listener index is seasons.size() minus 1, not i, so skipped null entries do
                // not shift it. The fallback label still uses i + 1: for items [null, season], the
                // one chip gets index 0 but the label "Temporada 2".
                if (season == null) continue;
                fragment.seasons.add(season);
                TextView chip = new TextView(row.getContext());
                chip.setText(season.optString("Title", season.optString("title", "Temporada " + (i + 1))));
                chip.setFocusable(true);
                chip.setBackgroundResource(R.drawable.bg_chip);
                int index = fragment.seasons.size() - 1;
                chip.setOnClickListener(new TabClickListener(fragment, index, root));
                chip.setOnFocusChangeListener(new ChipFocusListener(fragment, index, chip));
                row.addView(chip);
            }
            // A season is selected only when at least one exists. The shared static
            // DetailsFragment.defaultSeasonIndex must fall within seasons.
            if (!fragment.seasons.isEmpty()) fragment.selectSeason(root, DetailsFragment.defaultSeasonIndex);
            return;
        }
        // The loading indicator is hidden before the list fills and stays hidden even when the
        // reply has no episodes.
        root.findViewById(R.id.det_episodes_loading).setVisibility(View.GONE);
        fragment.episodes.clear();
        for (int i = 0; i < items.length(); i++) {
            JSONObject episode = items.optJSONObject(i);
            if (episode != null) fragment.episodes.add(episode);
        }
        RecyclerView list = (RecyclerView) target;
        // The episodes are refilled in place and the existing adapter is notified; no new adapter
        // is set. Without an adapter, the data still changes but nothing redraws.
        if (list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
    }
}
