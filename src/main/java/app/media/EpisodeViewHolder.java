package app.media;

import android.view.View;
import android.widget.TextView;

import com.torratia.monkeytv.R;

public final class EpisodeViewHolder extends x2.x0_2 {
    public final TextView titleView;

    public EpisodeViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.ep_title);
        this.titleView = (TextView) viewFindViewById;
    }
}
