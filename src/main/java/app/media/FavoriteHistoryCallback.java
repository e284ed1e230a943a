/*
 * Favourite and history replies: kind 1 drops a deleted history entry and refreshes its
 * listeners, kind 2 marks the details screen's favourite button from /api/favorites, kind 3 from
 * the reply to a favourite toggle.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Objects;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * What target holds depends on kind. For kind 1 it is the media url matched against history
 * entries, and for kind 2 it is the DetailsFragment. view is either the favourite button itself or
 * a layout that contains it.
 */
public final class FavoriteHistoryCallback implements ApiCallback {
    public final Object target;
    public final int kind;
    public final View view;

    public FavoriteHistoryCallback(Object target, int kind, View view) {
        this.target = target;
        this.kind = kind;
        this.view = view;
    }

    private static void mark(View view, boolean favorite) {
        // If det_fav is found inside view, that label is used; otherwise view itself is cast to
        // TextView and used as the label.
        TextView label = view.findViewById(R.id.det_fav) != null ? view.findViewById(R.id.det_fav) : (TextView) view;
        label.setText(favorite ? "★ En favoritos" : "☆ Favorito");
    }

    @Override
    public void onResult(int httpStatus, JSONObject body) {
        // A non-200 status or a false ok field leaves the history and the label untouched.
        if (httpStatus != 200 || !body.optBoolean("ok")) return;
        switch (kind) {
            case 1:
                synchronized (HistoryStore.history) {
                    // Every entry whose mediaUrl equals target is removed, so duplicates go too.
                    // Objects.equals makes a null target match entries with a null url.
                    HistoryStore.history.removeIf(e -> Objects.equals(((HistoryEntry) e).mediaUrl, target));
                }
                // Unlike ResultCallback, this runs CallbackRunner directly on the thread that
                // delivers the reply.
                new CallbackRunner().run();
                return;
            case 2: {
                String url = ((DetailsFragment) target).url;
                JSONArray items = ApiClient.optArray("items", body);
                boolean favorite = false;
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.optJSONObject(i);
                    // The loop does not stop early. Any single matching item is enough to mark the
                    // item as a favourite.
                    if (o != null && url.equals(o.optString("mediaUrl"))) favorite = true;
                }
                mark(view, favorite);
                return;
            }
            default:
                // After a toggle, the reply's favorite field decides the label, and a missing
                // field shows it as not a favourite.
                mark(view, body.optBoolean("favorite"));
        }
    }
}
