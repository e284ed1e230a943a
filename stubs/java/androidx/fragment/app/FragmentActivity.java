/*
 * Stand-in for AndroidX's FragmentActivity (not served here): a fragment manager whose
 * transactions really place the fragment's view in the container and run its hooks, with a back
 * stack that back presses pop.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayDeque;

public class FragmentActivity extends Activity {
    private final FragmentManager manager = new FragmentManager(this);

    public final FragmentManager getSupportFragmentManager() {
        return manager;
    }

    @Override
    public void onBackPressed() {
        if (!manager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        manager.detach();
        super.onDestroy();
    }

    public static final class FragmentManager {
        private final FragmentActivity activity;
        private final ArrayDeque<Fragment> backStack = new ArrayDeque<>();
        private Fragment current;
        private int containerId;

        FragmentManager(FragmentActivity activity) {
            this.activity = activity;
        }

        public FragmentTransaction beginTransaction() {
            return new FragmentTransaction(this);
        }

        public int getBackStackEntryCount() {
            return backStack.size();
        }

        /**
         * Ignores id and returns the shown fragment in this stub, unlike AndroidX, which looks up
         * the fragment in that container.
         */
        public Fragment findFragmentById(int id) {
            return current;
        }

        /**
         * Ignores name and flags and empties the whole stack without changing the shown fragment;
         * AndroidX pops asynchronously to the named entry and reverses those transactions.
         */
        public void popBackStack(String name, int flags) {
            while (!backStack.isEmpty()) {
                backStack.pop();
            }
        }

        public boolean popBackStackImmediate() {
            if (backStack.isEmpty()) {
                return false;
            }
            show(backStack.pop(), containerId);
            return true;
        }

        void detach() {
            if (current != null) {
                ViewGroup container = activity.findViewById(containerId);
                if (container != null) container.removeAllViews();
                current.onDestroyView();
                current.view = null;
            }
            current = null;
        }

        void show(Fragment fragment, int id) {
            containerId = id;
            detach();
            ViewGroup container = activity.findViewById(id);
            fragment.host = activity;
            fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            if (fragment.view != null) {
                container.addView(fragment.view);
                fragment.onViewCreated(fragment.view, null);
            }
            current = fragment;
            fragment.onResume();
        }

        void commit(FragmentTransaction t) {
            if (t.backStack && current != null) {
                backStack.push(current);
            }
            show(t.fragment, t.containerId);
        }
    }

    public static final class FragmentTransaction {
        private final FragmentManager manager;
        Fragment fragment;
        int containerId;
        boolean backStack;

        FragmentTransaction(FragmentManager manager) {
            this.manager = manager;
        }

        public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
            return this;
        }

        public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
            this.containerId = containerId;
            this.fragment = fragment;
            return this;
        }

        public FragmentTransaction replace(int containerId, Fragment fragment) {
            return replace(containerId, fragment, null);
        }

        public FragmentTransaction addToBackStack(String name) {
            backStack = true;
            return this;
        }

        /**
         * Runs the transaction at once and returns 0; AndroidX commits asynchronously.
         */
        public int commit() {
            manager.commit(this);
            return 0;
        }
    }
}
