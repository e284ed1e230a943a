/*
 * Plain view holder that only passes its view to BaseHolder and adds no fields.
 */
package app.media;

import android.view.View;

import app.widget.BaseHolder;

public final class ItemViewHolder extends BaseHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
