/*
 * Highlights an episode row on focus by swapping its background and recoloring the holder's title,
 * then restores the card background and main text color when focus leaves.
 */
package app.media;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.torratia.monkeytv.R;

public final class EpisodeFocusListener implements View.OnFocusChangeListener {
    public final EpisodeViewHolder ev;
    public final DetailsFragment fragment;

    public EpisodeFocusListener(EpisodeViewHolder ev, DetailsFragment fragment) {
        this.ev = ev;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EpisodeViewHolder ev = this.ev;
        Fragment frag = this.fragment;
        int bgRes = hasFocus ? R.drawable.bg_episode_focused : R.drawable.bg_card;
        view.setBackgroundResource(bgRes);

        // requireContext throws if the fragment is no longer attached, so this listener only works
        // while its fragment is attached.
        int textColor = frag.requireContext().getColor(hasFocus ? R.color.neon_amber : R.color.txt_main);
        ev.titleView.setTextColor(textColor);
    }
}
