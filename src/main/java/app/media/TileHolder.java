/*
 * View holder that looks up the icon image and the label text once, when it is built, and keeps
 * them in fields.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torratia.monkeytv.R;


public final class TileHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public TileHolder(View view) {
        super(view);
        View iconView = view.findViewById(R.id.tile_icon);
        this.icon = (ImageView) iconView;
        View labelView = view.findViewById(R.id.tile_label);
        this.label = (TextView) labelView;
    }
}
