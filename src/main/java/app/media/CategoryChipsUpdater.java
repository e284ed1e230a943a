/*
 * Applies a channel list response on the UI thread. On success it replaces the fragment's
 * categories, selects the first one, parses its channels, rebuilds the chip row, and shows the
 * channels. Each chip gets a click listener holding its index and the response body, plus a focus
 * listener that restyles it. A 401 leaves the screen untouched, and any other failure only sets an
 * error message.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryChipsUpdater implements Runnable {
    public final int code;
    public final JSONObject body;
    public final TextView status;
    public final LiveTvFragment owner;
    public final View rootView;
    public final RecyclerView list;
    public final View firstView;
    public final View secondView;

    public CategoryChipsUpdater(int code, View rootView, View firstView, View secondView, TextView status, RecyclerView list, LiveTvFragment owner, JSONObject body) {
        this.code = code;
        this.body = body;
        this.status = status;
        this.owner = owner;
        this.rootView = rootView;
        this.list = list;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.list;
        View firstView = this.firstView;
        View secondView = this.secondView;
        int initialTab = LiveTvFragment.INITIAL_TAB;
        JSONObject body = this.body;
        LiveTvFragment liveTvFragment = this.owner;
        View rootView = this.rootView;
        int code = this.code;
        // A 401 status changes nothing here, not even the status text.
        if (code != 401) {
            TextView textView = this.status;
            // Success needs both HTTP 200 and a true ok field, so a 200 with ok false or missing
            // is treated as an error.
            if (code == 200 && body.optBoolean("ok")) {
                ArrayList categories = liveTvFragment.pendingItems;
                // The category list is cleared before refilling, so categories from an earlier
                // response never linger.
                categories.clear();
                Object client = ApiClient.CLIENT;
                JSONArray optArray = ApiClient.optArray("categories", body);
                // Each element of the categories array is read with optString in array order, over
                // the range built by c_2.i0.
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, optArray.length());
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator it = range.iterator();
                while (it.hasNext()) {
                    arrayList.add(optArray.optString(((kotlin.collections.IntIterator) it).nextInt()));
                }
                categories.addAll(arrayList);
                // The first category becomes the filter, or the empty string when there are none.
                // Channels are parsed only for a non-empty filter, so an empty category list does
                // not call parseChannels.
                String first = (String) (categories.isEmpty() ? null : categories.get(0));
                if (first == null) {
                    first = "";
                }
                liveTvFragment.filterText = first;
                if (first.length() > 0) {
                    liveTvFragment.parseChannels(liveTvFragment.filterText, body);
                }
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ltv_cats);
                // Old chips are removed first, so repeated loads do not duplicate the row.
                linearLayout.removeAllViews();
                int index = 0;
                for (Object item : categories) {
                    int nextIndex = index + 1;
                    String category = (String) item;
                    TextView chip = new TextView(liveTvFragment.requireContext());
                    // Leading digits only order the categories and are not shown.
                    Pattern compile = Pattern.compile("^\\d+");
                    Matcher matcher = compile.matcher(category);
                    // For example, 01Deportes is shown as Deportes, while the full string remains
                    // the key used by the listeners and the active check.
                    String replaceAll = matcher.replaceAll("");
                    chip.setText(replaceAll);
                    // Padding is given in pixels and the text size in scaled pixels, the units
                    // these setters use.
                    chip.setPadding(24, 12, 24, 12);
                    chip.setTextSize(14.0f);
                    chip.setFocusable(true);
                    // The click listener gets this chip's position in the category list and the
                    // whole response body.
                    chip.setOnClickListener(new CategoryChipClickListener(liveTvFragment, category, linearLayout, index, body, recyclerView, firstView, secondView));
                    chip.setOnFocusChangeListener(new FocusChangeListener(chip, category, liveTvFragment, 1));
                    // The initial background follows the same rule as the chip focus listener, so
                    // the first category starts out marked active.
                    chip.setBackgroundResource(chip.hasFocus() ? R.drawable.bg_chip_focused : Objects.equals(category, liveTvFragment.filterText) ? R.drawable.bg_chip_active : R.drawable.bg_chip);
                    linearLayout.addView(chip);
                    index = nextIndex;
                }
                boolean isEmpty = liveTvFragment.channelList.isEmpty();
                // The status text is visible only when channelList is empty, even though its text
                // is set every time.
                textView.setVisibility(isEmpty ? 0 : 8);
                textView.setText("Sin canales disponibles");
                LiveTvFragment.showChannelsTab(liveTvFragment, recyclerView, firstView, secondView);
                return;
            }
            // Any failure other than 401 only changes the status text; its visibility and the
            // existing chips stay as they were.
            textView.setText("Error cargando canales");
        }
    }
}
