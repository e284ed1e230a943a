/*
 * Builds the hub screen: a header with the stored user name and a version label, update and logout
 * buttons, and a grid filled from /api/menu. The grid's MultiListAdapter is kept in the adapter
 * field. The menu reply goes to a ResultCallback built with this fragment.
 */
package app.media;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.ApiConfig;
import app.callback.ResultCallback;

public final class HubFragment extends androidx.fragment.app.Fragment {
    public MultiListAdapter adapter;
    public long lastUpdate;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_hub, viewGroup, false);
        return viewInflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textView = (TextView) view.findViewById(R.id.hub_user);
        SharedPreferences sharedPreferences = ApiConfig.prefs;
        String userName = sharedPreferences.getString("user", "");
        // Null and empty stored names both fall back to the label "Usuario".
        if (userName == null) {
            userName = "";
        }
        if (userName.length() == 0) {
            userName = "Usuario";
        }
        textView.setText(userName);
        TextView textView2 = (TextView) view.findViewById(R.id.hub_ver);
        textView2.setText("v2.2.2");
        // Kind 0 runs the version check and kind 1 logs out, as HubClickListener dispatches them.
        view.findViewById(R.id.hub_btn_ota).setOnClickListener(new HubClickListener(this, 0));
        view.findViewById(R.id.hub_btn_logout).setOnClickListener(new HubClickListener(this, 1));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.hub_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip some relayouts.
        recyclerView.setHasFixedSize(true);
        MultiListAdapter multiListAdapter = new MultiListAdapter(2, this);
        this.adapter = multiListAdapter;
        recyclerView.setAdapter(multiListAdapter);
        ApiClient.get("/api/menu", new ResultCallback(3, this));
    }
}
