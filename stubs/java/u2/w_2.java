/* Stand-in for the media engine's player controls (the engine is not served here; only what the app calls). */
package u2;

import android.view.View;

public final class w_2 {
    private final View view;

    public w_2(View view) {
        this.view = view;
    }

    /** Whether the controls show. */
    public boolean h() {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Hides the controls. */
    public void g() {
        view.setVisibility(View.GONE);
    }
}
