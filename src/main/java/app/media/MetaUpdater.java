/*
 * Fills the metadata area of a details view from a metadata response: the synopsis, a multi-line
 * credits block and one line of short chips. Each optional field is passed through a
 * DetailsFragment trimming helper and left out whenever that helper returns null.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MetaUpdater implements Runnable {
    public final int statusCode;
    public final JSONObject body;
    public final TextView synopsisView;
    public final View rootView;

    public MetaUpdater(int statusCode, JSONObject body, TextView synopsisView, View rootView) {
        this.statusCode = statusCode;
        this.body = body;
        this.synopsisView = synopsisView;
        this.rootView = rootView;
    }

    @Override
    public final void run() {
        int i = DetailsFragment.defaultSeasonIndex;
        JSONObject body = this.body;
        View v = this.rootView;
        // On a non-200 status or when "ok" is false, only the synopsis placeholder is set. The
        // credits and chips views keep whatever they showed before.
        if (this.statusCode != 200 || !body.optBoolean("ok")) {
            this.synopsisView.setText("Sin sinopsis disponible.");
            return;
        }
        this.synopsisView.setText(body.optString("synopsis", "Sin sinopsis disponible."));
        // Credit lines are joined with newlines. If none survive, the meta view is set to empty
        // text but stays visible.
        ArrayList arrayList = new ArrayList();
        String strTrimOrNull = DetailsFragment.access$trimOrNull(body.optString("cast"));
        if (strTrimOrNull != null) {
            arrayList.add("Reparto: ".concat(strTrimOrNull));
        }
        String strTrimOrNull2 = DetailsFragment.access$trimOrNull(body.optString("director"));
        if (strTrimOrNull2 != null) {
            arrayList.add("Dirección: ".concat(strTrimOrNull2));
        }
        String strTrimOrNull3 = DetailsFragment.access$trimOrNull(body.optString("awards"));
        if (strTrimOrNull3 != null) {
            arrayList.add("🏅 ".concat(strTrimOrNull3));
        }
        ((TextView) v.findViewById(R.id.det_meta)).setText(String.join("\n", arrayList));
        TextView tvChips = (TextView) v.findViewById(R.id.det_chips);
        ArrayList arrayList2 = new ArrayList();
        String strTrimOrNullNotNA = DetailsFragment.access$trimOrNullNotNA(body.optString("imdbScore"));
        if (strTrimOrNullNotNA != null) {
            arrayList2.add("★ " + strTrimOrNullNotNA + " IMDb");
        }
        String strTrimOrNullNotNA2 = DetailsFragment.access$trimOrNullNotNA(body.optString("genre"));
        if (strTrimOrNullNotNA2 != null) {
            // Only the first comma-separated genre is shown, trimmed, so "Drama, Crime" becomes
            // "Drama".
            arrayList2.add(kotlin.text.StringsKt.trim((CharSequence) (String) kotlin.text.StringsKt.split(strTrimOrNullNotNA2, new char[]{','}, false, 0).get(0)).toString());
        }
        String strTrimOrNullNotNA3 = DetailsFragment.access$trimOrNullNotNA(body.optString("runtime"));
        if (strTrimOrNullNotNA3 != null) {
            arrayList2.add(strTrimOrNullNotNA3);
        }
        // Example: if imdbScore and runtime yield "7.5" and "120 min" and genre yields null, the
        // line reads "★ 7.5 IMDb  ·  120 min".
        tvChips.setText(String.join("  ·  ", arrayList2));
        // 8 is View.GONE, so the chips line takes no space when every chip was dropped.
        tvChips.setVisibility(arrayList2.isEmpty() ? 8 : 0);
    }
}
