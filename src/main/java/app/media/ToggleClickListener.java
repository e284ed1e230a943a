/*
 * Handles clicks for the live TV channel and guide tabs and for the login submit button, chosen by
 * kind. Both live TV kinds start loading channels when the fragment's channel list is empty.
 * Otherwise kind 0 shows the channel list, and kind 1 sets the guide flag, swaps in the guide
 * adapter and posts a focus request. The login kind only forwards its fields to
 * LoginFragment.submitLogin.
 */
package app.media;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final TextView label;
    public final View rootView;
    /**
     * Holds a RecyclerView for the live TV kinds and the LoginFragment for the login kind, so its
     * cast depends on kind.
     */
    public final Object list;
    public final View firstInput;
    public final View secondInput;

    /**
     * This constructor always builds the login variant, kind 2, with the first EditText held in
     * owner.
     */
    public ToggleClickListener(EditText editText, EditText firstInput, TextView label, EditText secondInput, View rootView, LoginFragment loginFragment) {
        this.kind = 2;
        this.owner = editText;
        this.firstInput = firstInput;
        this.label = label;
        this.secondInput = secondInput;
        this.rootView = rootView;
        this.list = loginFragment;
    }

    /**
     * This is the live TV variant. Kind should be 0 or 1, since any other value reaches the login
     * branch, whose casts expect EditTexts.
     */
    public ToggleClickListener(LiveTvFragment liveTvFragment, TextView label, View rootView, RecyclerView recyclerView, View firstInput, View secondInput, int kind) {
        this.kind = kind;
        this.owner = liveTvFragment;
        this.label = label;
        this.rootView = rootView;
        this.list = recyclerView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public final void onClick(View view) {
        View rootView = this.rootView;
        Object list = this.list;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                LiveTvFragment liveTvFragment = (LiveTvFragment) owner;
                TextView textView = this.label;
                RecyclerView recyclerView = (RecyclerView) list;
                View firstView = this.firstInput;
                View secondView = this.secondInput;
                int initialTab = LiveTvFragment.INITIAL_TAB;
                // With no channels yet, the click starts loading instead of showing anything.
                // CategoryChipsUpdater shows the channels once a successful response arrives.
                if (liveTvFragment.channelList.isEmpty()) {
                    LiveTvFragment.loadChannels(rootView, firstView, secondView, textView, recyclerView, liveTvFragment);
                    return;
                } else {
                    LiveTvFragment.showChannelsTab(liveTvFragment, recyclerView, firstView, secondView);
                    return;
                }
            case 1:
                LiveTvFragment guideFragment = (LiveTvFragment) owner;
                TextView guideLabel = this.label;
                RecyclerView guideList = (RecyclerView) list;
                View guideFirstView = this.firstInput;
                View guideSecondView = this.secondInput;
                int guideTab = LiveTvFragment.INITIAL_TAB;
                if (guideFragment.channelList.isEmpty()) {
                    LiveTvFragment.loadChannels(rootView, guideFirstView, guideSecondView, guideLabel, guideList, guideFragment);
                    return;
                }
                // The guide flag is set before the adapter swap, and then the two views'
                // backgrounds are refreshed with the same call the tab focus listener uses.
                guideFragment.showGuide = true;
                LiveTvFragment.updateChipBackground(guideFirstView, guideFragment, guideSecondView);
                guideList.setAdapter(new ChannelEpgAdapter(guideFragment, 1));
                // The focus request is posted to the list's message queue, so it runs after this
                // click handler has returned.
                guideList.post(new FocusRequestRunnable(guideList, 2));
                return;
            default:
                EditText editText = (EditText) owner;
                EditText firstEdit = (EditText) this.firstInput;
                TextView loginLabel = this.label;
                EditText secondEdit = (EditText) this.secondInput;
                LoginFragment loginFragment = (LoginFragment) list;
                int typeConstant = LoginFragment.FLAG_NONE;
                LoginFragment.submitLogin(editText, firstEdit, loginLabel, secondEdit, rootView, loginFragment);
                return;
        }
    }
}
