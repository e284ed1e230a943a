/*
 * Plain view holder that only passes its view to RecyclerView.ViewHolder and adds no fields.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
