/*
 * Loads channels into channelList and shows them in one RecyclerView through ChannelEpgAdapter,
 * using mode 1 when showGuide is set and mode 0 otherwise. onViewCreated wires the two tab chips
 * and starts the request, and parseChannels rebuilds channelList from a response body.
 * showChannelsTab and onResume rebuild the adapter from that list and post a request to focus its
 * first row. updateChipBackground derives both chip backgrounds from showGuide and each chip's
 * focus.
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

import com.torratia.monkeytv.R;

import app.api.ApiClient;
import app.model.ProgramSlot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveTvFragment extends Fragment {
    public static final int INITIAL_TAB = 0;

    public final ArrayList channelList = new ArrayList();

    public final ArrayList pendingItems = new ArrayList();

    public String filterText = "";

    public boolean showGuide;
    public int currentTab;
    public final int maxItems;

    public LiveTvFragment() {
        new JSONObject();
        maxItems = 6;
    }

    /**
     * showGuide must be cleared before updateChipBackground runs, so that the channel chip is
     * drawn as active. Then a mode 0 adapter replaces the list, and its first row is focused after
     * layout.
     */
    public static final void showChannelsTab(LiveTvFragment fragment, RecyclerView list, View tabCh, View tabGuide) {
        fragment.showGuide = false;
        updateChipBackground(tabCh, fragment, tabGuide);
        list.setAdapter(new ChannelEpgAdapter(fragment, 0));
        list.post(new FocusRequestRunnable(list, 3));
    }

    /**
     * Replaces channelList with the array found under key inside the body's "channels" object, and
     * a missing "channels" object is treated as an empty one. Non-object channel entries and
     * non-object guide slots are skipped. Example:
     * {"channels":{"tv":[{"title":"A","url":"u","epg":[{"t":"News","start":100}]}]}} with key "tv"
     * yields one Channel "A" holding one ProgramSlot ("News", 100).
     */
    public final void parseChannels(String key, JSONObject body) {
        this.channelList.clear();
        JSONObject channels = body.optJSONObject("channels");
        JSONArray arr = ApiClient.optArray(key, channels == null ? new JSONObject() : channels);
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                ArrayList epg = new ArrayList();
                JSONArray epgArray = ApiClient.optArray("epg", obj);
                int length2 = epgArray.length();
                for (int j = 0; j < length2; j++) {
                    JSONObject slot = epgArray.optJSONObject(j);
                    if (slot != null) {
                        String slotTitle = slot.optString("t");
                        epg.add(new ProgramSlot(slotTitle, slot.optLong("start")));
                    }
                }
                String title = obj.optString("title");
                String url = obj.optString("url");
                this.channelList.add(new Channel(title, url, epg));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_livetv, container, false);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        View rootView = getView();
        RecyclerView list = rootView != null ? (RecyclerView) rootView.findViewById(R.id.ltv_list) : null;
        if (list == null) {
            return;
        }
        RecyclerView.Adapter currentAdapter = list.getAdapter();
        // The list is rebuilt only after an adapter has been set and channels exist. On a resume
        // before anything has loaded, the list is left alone.
        if (currentAdapter == null || this.channelList.isEmpty()) {
            return;
        }
        list.setAdapter(this.showGuide ? new ChannelEpgAdapter(this, 1) : new ChannelEpgAdapter(this, 0));
        list.post(new FocusRequestRunnable(list, 1));
    }

    public static final void loadChannels(View view, View tabCh, View tabGuide, TextView status, RecyclerView list, LiveTvFragment fragment) {
        // 0 is View.VISIBLE, so the status line shows while the request runs.
        status.setVisibility(0);
        status.setText("Sincronizando canales…");
        ApiClient.get("/api/livetv?lite=1", new ChannelLoadCallback(view, tabCh, tabGuide, status, list, fragment));
    }

    /**
     * For each chip, focus outranks selection; an unfocused chip is active only if it matches
     * showGuide. Example: with showGuide true and neither chip focused, the channel chip gets
     * bg_chip and the guide chip gets bg_chip_active.
     */
    public static final void updateChipBackground(View tabCh, LiveTvFragment fragment, View tabGuide) {
        int i;
        int guideRes;
        if (tabCh.hasFocus()) {
            i = R.drawable.bg_chip_focused;
        } else {
            i = fragment.showGuide ? R.drawable.bg_chip : R.drawable.bg_chip_active;
        }
        tabCh.setBackgroundResource(i);
        if (tabGuide.hasFocus()) {
            guideRes = R.drawable.bg_chip_focused;
        } else {
            guideRes = fragment.showGuide ? R.drawable.bg_chip_active : R.drawable.bg_chip;
        }
        tabGuide.setBackgroundResource(guideRes);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) v.findViewById(R.id.ltv_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setHasFixedSize(true);
        TextView status = (TextView) v.findViewById(R.id.ltv_status);
        View tabCh = v.findViewById(R.id.ltv_tab_channels);
        View tabGuide = v.findViewById(R.id.ltv_tab_guide);
        // Both chips are made focusable, and each gets a listener built with both chip views and
        // this fragment.
        for (View tab : (List<View>) kotlin.collections.CollectionsKt.listOf(new View[]{tabCh, tabGuide})) {
            tab.setFocusable(true);
            tab.setOnFocusChangeListener(new FocusChangeListener(tabCh, this, tabGuide));
        }
        tabCh.setOnClickListener(new ToggleClickListener(this, status, v, list, tabCh, tabGuide, 0));
        tabGuide.setOnClickListener(new ToggleClickListener(this, status, v, list, tabCh, tabGuide, 1));
        loadChannels(v, tabCh, tabGuide, status, list, this);
    }
}
