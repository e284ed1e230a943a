/*
 * Wraps one poster card and resolves its image, title, subtitle, ligaDot and badge views once,
 * when the holder is created, so an adapter can bind each card without repeated findViewById
 * calls. ligaDot is kept as a plain View and is not cast to a subtype.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torratia.monkeytv.R;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterImage;
    public final TextView posterTitle;
    public final TextView posterSub;
    public final View ligaDot;
    public final TextView posterBadge;

    public PosterViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(R.id.poster_img);
        this.posterImage = (ImageView) imageView;
        View titleView = view.findViewById(R.id.poster_title);
        this.posterTitle = (TextView) titleView;
        View subView = view.findViewById(R.id.poster_sub);
        this.posterSub = (TextView) subView;
        View dotView = view.findViewById(R.id.poster_liga_dot);
        this.ligaDot = dotView;
        View badgeView = view.findViewById(R.id.poster_badge);
        this.posterBadge = (TextView) badgeView;
    }
}
