/*
 * Stand-in for AndroidX's Fragment (not served here): holds the arguments, creates its view
 * through onCreateView(...) when the host's transaction attaches it, then runs onViewCreated(...)
 * and onResume(); onDestroyView() runs when the view is taken down.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    /** The view made by onCreateView(...), while attached. */
    View view;
    FragmentActivity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    public final View getView() {
        return view;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final void setArguments(Bundle args) {
        arguments = args;
    }

    public final void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }
}
