/*
 * Replies that fill shared state or start the next step: kind 1 reads /api/history into
 * HistoryStore and runs the pending refreshes, kind 2 plays the trailer /api/trailer found, and
 * kind 3 fills the hub's tiles from /api/menu.
 */
package app.callback;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.media.CallbackRunner;
import app.media.DetailsFragment;
import app.media.FragmentItemHandler;
import app.media.HistoryEntry;
import app.media.HistoryStore;
import app.media.HubFragment;
import app.media.Tile;
import app.nav.Screens;

/**
 * The meaning of owner depends on kind: for kind 1 it is a FragmentItemHandler or null, for kind 2
 * a DetailsFragment, and for any other kind a HubFragment. A wrong pairing fails with a
 * ClassCastException inside onResult.
 */
public final class ResultCallback implements ApiCallback {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(int httpStatus, JSONObject body) {
        // The reply counts as ok only when the status is 200 and the body's ok field is true. Kind
        // 2 still reads url when the reply is not ok, and the default branch never checks ok.
        boolean ok = httpStatus == 200 && body.optBoolean("ok");
        switch (kind) {
            case 1: {
                if (!ok) return;
                JSONArray items = ApiClient.optArray("items", body);
                // The list is cleared and refilled while holding its own lock. Other code that
                // locks it, such as FavoriteHistoryCallback's removal, therefore never sees it
                // half rebuilt.
                synchronized (HistoryStore.history) {
                    HistoryStore.history.clear();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject o = items.optJSONObject(i);
                        // Null array entries are skipped. Missing fields take org.json's defaults,
                        // 0 for the ints and an empty string for the strings.
                        if (o == null) continue;
                        HistoryStore.history.add(new HistoryEntry(o.optInt("progressSec"), o.optInt("durationSec"),
                                o.optString("mediaUrl"), o.optString("title"), o.optString("image"), o.optString("mediaType")));
                    }
                }
                // CallbackRunner is posted through HistoryStore.mainHandler rather than run here.
                // The owner's handler, in contrast, is invoked directly on the thread that
                // delivers this reply.
                HistoryStore.mainHandler.post(new CallbackRunner());
                if (owner != null) ((FragmentItemHandler) owner).invoke(body);
                return;
            }
            case 2: {
                DetailsFragment fragment = (DetailsFragment) owner;
                // If the fragment was detached before the reply arrived, it has no context, and
                // the reply is dropped without a toast or a player start.
                if (fragment.getContext() == null) return;
                String url = body.optString("url", "");
                if (!ok || url.isEmpty()) {
                    Toast.makeText(fragment.getContext(), "Tráiler no disponible", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The title gets a fixed prefix, mediaType is "trailer", and isLive is false, so
                // the player treats the trailer as a normal clip.
                Screens.startPlayer(fragment.getContext(), "Tráiler · " + fragment.title, url, fragment.imageUrl, "trailer", false);
                return;
            }
            default: {
                HubFragment hub = (HubFragment) owner;
                // Tiles are rebuilt from scratch on every reply. The menu's tiles keep their reply
                // order, and the two fixed tiles always come last. For example, five menu items
                // give seven tiles, with Downloads at position 5.
                hub.items.clear();
                JSONArray items = ApiClient.optArray("items", body);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.optJSONObject(i);
                    if (o != null) hub.items.add(new Tile(o.optString("name"), o.optString("path"), o.optString("icon"), false));
                }
                hub.items.add(new Tile("Descargas", "", "", true));
                hub.items.add(new Tile("Cerrar sesión", "", "", true));
                hub.lastUpdate = System.currentTimeMillis();
                // Before the hub's view has an adapter, items are still filled, and only the
                // redraw is skipped.
                if (hub.adapter != null) hub.adapter.notifyDataSetChanged();
            }
        }
    }
}
