/*
 * RecyclerView adapter for the live TV screen, with two layouts chosen by mode. Mode 0 binds one
 * channel card per entry of the fragment's channelList, showing the current and next programme
 * from the channel's EPG and setting a click listener for the channel. Any other mode builds a
 * programme grid. Row 0 is a header of 24 hourly time labels, and each later row is a channel
 * whose programmes become cells whose width is proportional to their minutes. Grid rows restore
 * the fragment's currentTab offset and register an EpgScrollSyncListener, so all rows share one
 * horizontal scroll position.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torratia.monkeytv.R;

import app.model.ProgramSlot;
import kotlin.collections.CollectionsKt;
import recycler.SortKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ChannelEpgAdapter extends RecyclerView.Adapter {

    public final int mode;

    public final LiveTvFragment fragment;

    public ChannelEpgAdapter(LiveTvFragment liveTvFragment, int i2) {
        this.mode = i2;
        this.fragment = liveTvFragment;
    }

    /**
     * Swaps the card background and the title colour between the focused and normal styles. At
     * bind time it gets the view's current focus, so a recycled view starts in the matching state.
     */
    public static void applyFocusStyle(RecyclerView.ViewHolder holder, TextView textView, LiveTvFragment liveTvFragment, boolean z) {
        holder.itemView.setBackgroundResource(z ? R.drawable.bg_card_focused : R.drawable.bg_card);
        textView.setTextColor(liveTvFragment.requireContext().getColor(z ? R.color.neon_amber : R.color.txt_main));
    }

    @Override
    public final int getItemCount() {
        int i2 = this.mode;
        LiveTvFragment liveTvFragment = this.fragment;
        switch (i2) {
            case 0:
                // The card list has exactly one row per channel, with no header.
                return liveTvFragment.channelList.size();
            default:
                // One extra row for the time header
                return liveTvFragment.channelList.size() + 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        View view = holder.itemView;
        int i3 = this.mode;
        LiveTvFragment liveTvFragment = this.fragment;
        switch (i3) {
            case 0: {
                // In card mode the adapter position is the channel index.
                Channel channel = (Channel) liveTvFragment.channelList.get(i2);
                TextView textView = (TextView) view.findViewById(R.id.ch_name);
                TextView textView2 = (TextView) view.findViewById(R.id.ch_now);
                TextView textView3 = (TextView) view.findViewById(R.id.ch_next);
                applyFocusStyle(holder, textView, liveTvFragment, view.hasFocus());
                view.setOnFocusChangeListener(new FocusChangeListener(holder, textView, liveTvFragment, 2));
                textView.setText(channel.title);
                // Current time in Unix seconds, the same unit as the EPG start values compared
                // below.
                long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
                List epg = channel.epg;
                // Last programme that has already started
                ProgramSlot programSlot = null;
                // The loop stops at the first start after now, so it yields the latest started
                // slot only when epg is in start order. For example, starts 100, 200 and 300 with
                // now at 250 give the slot at 200.
                for (ProgramSlot slot : (List<ProgramSlot>) epg) {
                    String slotTitle = (String) slot.first;
                    long start = ((Number) slot.second).longValue();
                    if (start > jCurrentTimeMillis) {
                        break;
                    }
                    programSlot = new ProgramSlot(slotTitle, Long.valueOf(start));
                }
                // When no programme has started yet, the line falls back to a fixed live-broadcast
                // label.
                String string2 = programSlot != null ? "▶ " + (String) programSlot.first : "● Transmisión en vivo";
                textView2.setText(string2);
                long jCurrentTimeMillis2 = System.currentTimeMillis() / 1000;
                // First programme that has not started yet
                String str = null;
                Iterator it2 = epg.iterator();
                while (it2.hasNext()) {
                    ProgramSlot slot = (ProgramSlot) it2.next();
                    String slotTitle = (String) slot.first;
                    if (((Number) slot.second).longValue() > jCurrentTimeMillis2) {
                        str = slotTitle;
                        break;
                    }
                }
                // When no programme lies in the future, the "next" line is left empty.
                String str4 = str != null ? "Siguiente: ".concat(str) : "";
                textView3.setText(str4);
                view.setOnClickListener(new ActionClickListener(liveTvFragment, 4, channel));
                return;
            }
            default: {
                TextView textView4 = (TextView) view.findViewById(R.id.epg_row_name);
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.epg_row_scroll);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.epg_row_track);
                // Position 0 is the header, so channel rows further down read channelList at i2 -
                // 1.
                if (i2 == 0) {
                    textView4.setText("CANAL / HORA");
                    horizontalScrollView.setFocusable(false);
                    // FOCUS_BLOCK_DESCENDANTS
                    horizontalScrollView.setDescendantFocusability(393216);
                    linearLayout.removeAllViews();
                    // The header starts one hour before now. Label i4 is at j2 + i4 * 3600
                    // seconds, multiplied by 1000 for Date, so i4 = 2 shows the hour one hour
                    // after now.
                    long j2 = System.currentTimeMillis() / 1000 - 3600;
                    for (int i4 = 0; i4 < 24; i4++) {
                        TextView textView5 = new TextView(liveTvFragment.requireContext());
                        String time = new SimpleDateFormat("HH:mm", Locale.getDefault())
                                .format(new Date((i4 * 3600 + j2) * 1000));
                        textView5.setText(time);
                        textView5.setPadding(8, 10, 8, 10);
                        textView5.setTextSize(12.0f);
                        textView5.setTextColor(liveTvFragment.requireContext().getColor(R.color.txt_sec));
                        // Each hour label is 360 px wide with wrap-content height. Gravity 17
                        // below is Gravity.CENTER.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(360, -2);
                        layoutParams.setMarginStart(i4 > 0 ? 1 : 0);
                        textView5.setLayoutParams(layoutParams);
                        textView5.setGravity(17);
                        linearLayout.addView(textView5);
                    }
                    // Posted, so the scroll to the shared offset runs after the new labels are
                    // laid out.
                    horizontalScrollView.post(new ScrollRestoreRunnable(horizontalScrollView, liveTvFragment, 0));
                    return;
                }
                Channel channel = (Channel) liveTvFragment.channelList.get(i2 - 1);
                textView4.setText(channel.title);
                linearLayout.removeAllViews();
                // The window runs from one hour before now (j7) to 23 hours after now (j6 = j7 +
                // 86400). j7 then acts as a cursor that marks where the next cell begins.
                long j7 = System.currentTimeMillis() / 1000 - 3600;
                long j6 = j7 + 86400;
                SortKey sortKey = new SortKey(2);
                for (ProgramSlot programSlot5 : (List<ProgramSlot>) CollectionsKt.sortedWith(channel.epg, sortKey)) {
                    String str12 = (String) programSlot5.first;
                    long jLongValue2 = ((Number) programSlot5.second).longValue();
                    // A programme is skipped when its start plus 10 minutes is still before the
                    // cursor. For example, with the cursor at 1000, a start of 300 gives 900 <
                    // 1000 and is skipped.
                    if (600 + jLongValue2 < j7) {
                        continue;
                    }
                    // Once the cursor reaches the window end, later programmes are not laid out.
                    if (j7 >= j6) {
                        break;
                    }
                    // A cell begins at the later of the cursor and the start, so a programme that
                    // began earlier is clipped to the cursor.
                    long jMax = Math.max(j7, jLongValue2);
                    if (jLongValue2 > j7) {
                        // Empty gap before this programme
                        linearLayout.addView(createEpgCell(horizontalScrollView, "—", (jLongValue2 - j7) / 60, true, "", ""));
                    }
                    // A programme is shown for at most three hours
                    j7 = Math.min(j6, jLongValue2 + 10800);
                    // Cell width in minutes is (end - begin) / 60. For example, with the cursor at
                    // 0 and a start at 600, a 10-minute gap cell is added, and the programme then
                    // runs to 600 + 10800, giving 180 minutes.
                    linearLayout.addView(createEpgCell(horizontalScrollView, str12, (j7 - jMax) / 60, false, channel.title, channel.url));
                }
                // Any time left before the window end becomes one trailing gap cell.
                if (j7 < j6) {
                    linearLayout.addView(createEpgCell(horizontalScrollView, "—", (j6 - j7) / 60, true, "", ""));
                }
                horizontalScrollView.post(new ScrollRestoreRunnable(horizontalScrollView, liveTvFragment, 1));
                // The row view's tag is replaced with this bind's scroll listener, so the row
                // keeps a reference to the listener registered for it; the one registered by an
                // earlier bind of this row is unregistered first.
                ViewTreeObserver viewTreeObserver = horizontalScrollView.getViewTreeObserver();
                if (view.getTag() instanceof EpgScrollSyncListener) {
                    viewTreeObserver.removeOnScrollChangedListener((EpgScrollSyncListener) view.getTag());
                }
                view.setTag(null);
                EpgScrollSyncListener epgScrollSyncListener = new EpgScrollSyncListener(horizontalScrollView, liveTvFragment);
                view.setTag(epgScrollSyncListener);
                viewTreeObserver.addOnScrollChangedListener(epgScrollSyncListener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                // Layouts are inflated with attachToRoot false, because RecyclerView attaches the
                // row views itself.
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_channel, (ViewGroup) recyclerView, false);
                return new ItemViewHolder(viewInflate);
            default:
                View viewInflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_epg_row, (ViewGroup) recyclerView, false);
                return new ItemViewHolder(viewInflate2);
        }
    }

    /**
     * Builds one grid cell. j is its length in minutes, z marks a gap cell, and str2 and str3 are
     * the channel title and URL passed to the click listener.
     */
    public final TextView createEpgCell(HorizontalScrollView horizontalScrollView, String str, long j, boolean z, String str2, String str3) {
        LiveTvFragment liveTvFragment = this.fragment;
        TextView textView = new TextView(liveTvFragment.requireContext());
        // Cells shorter than 45 minutes are too narrow for a title
        if (j < 45) {
            // Short gap cells become blank and short programme cells show a single dot.
            str = z ? "" : "·";
        }
        textView.setText(str);
        textView.setPadding(10, 12, 10, 12);
        textView.setTextSize(12.0f);
        textView.setMaxLines(2);
        // Gap cells cannot take focus, so D-pad navigation lands only on programme cells.
        textView.setFocusable(!z);
        textView.setBackgroundResource(z ? R.drawable.bg_chip : R.drawable.bg_card);
        textView.setTextColor(liveTvFragment.requireContext().getColor(z ? R.color.txt_mut : R.color.txt_main));
        // Width is minutes times the fragment's maxItems, with a floor of 5 minutes, so a 3-minute
        // cell is as wide as a 5-minute one. Height -1 is MATCH_PARENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ((j < 5 ? 5L : j) * liveTvFragment.maxItems), -1);
        layoutParams.setMarginEnd(1);
        textView.setLayoutParams(layoutParams);
        textView.setOnFocusChangeListener(new FocusHighlightListener2(z, horizontalScrollView));
        if (!z) {
            // Only programme cells get a click listener, which receives the channel's title and
            // URL.
            textView.setOnClickListener(new HistoryClickListener(liveTvFragment, str2, str3, 1));
        }
        return textView;
    }
}
