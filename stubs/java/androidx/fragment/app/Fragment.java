/*
 * Stand-in for AndroidX's Fragment (not served here): holds the arguments, creates its view
 * through q(...) when the host's transaction attaches it, then runs t(view) and s() (resume);
 * r() runs when the view is taken down.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Arguments. */
    public Bundle s;
    /** Set by s() and r() once they ran. */
    public boolean P;
    /** The view made by q(...), while attached. */
    View view;
    v_2 host;

    public View q(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void t(View view) {
    }

    public void s() {
        P = true;
    }

    public void r() {
        P = true;
    }

    public final View getView() {
        return view;
    }

    public final v_2 d() {
        return host;
    }

    public final Context w() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public final Context y() {
        return requireContext();
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final Bundle x() {
        return requireArguments();
    }

    public final Bundle requireArguments() {
        if (s == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return s;
    }

    public final void B(Bundle args) {
        s = args;
    }

    public final void C(Intent intent) {
        startActivity(intent);
    }

    public final void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }
}
