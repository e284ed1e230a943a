/*
 * Wraps one episode row and looks up its title view once, when the holder is created, so binding
 * and focus code can reuse it without searching the layout again.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public EpisodeViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.ep_title);
        this.titleView = (TextView) viewFindViewById;
    }
}
