// Part of the AndroidX Fragment stand-in (androidx.fragment.app, an AAR): holds the fragments of an
// activity (or of a parent fragment) and moves them along with their host's lifecycle.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX, fragments never get ON_START or ON_STOP, and remove pauses then destroys a
 * fragment without any onStop call.
 */
public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    final List<Fragment> fragments = new ArrayList<>();
    boolean resumed;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(int containerViewId, Fragment fragment) {
        fragment.activity = activity;
        fragment.parentFragment = parent;
        fragments.add(fragment);
        fragment.onCreate(null);
        fragment.lifecycle.dispatch(Lifecycle.Event.ON_CREATE);
        View root = parent != null ? parent.getView() : activity.getWindow().getDecorView();
        // A container id that finds no view gives a null container, so the view is created but
        // never attached, where AndroidX throws IllegalArgumentException for a nonzero id with no
        // view.
        ViewGroup container = root != null ? root.findViewById(containerViewId) : null;
        fragment.viewLifecycle = new HostLifecycle(fragment);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.view == null) {
            fragment.viewLifecycle = null;
        } else {
            if (container != null) {
                container.addView(fragment.view);
            }
            fragment.onViewCreated(fragment.view, null);
            fragment.viewLifecycle.dispatch(Lifecycle.Event.ON_CREATE);
        }
        if (resumed) {
            resume(fragment);
        }
    }

    void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        pause(fragment);
        destroy(fragment);
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment fragment : getFragments()) {
            resume(fragment);
        }
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment fragment : getFragments()) {
            pause(fragment);
        }
    }

    void dispatchDestroy() {
        for (Fragment fragment : getFragments()) {
            fragments.remove(fragment);
            destroy(fragment);
        }
    }

    private static void resume(Fragment fragment) {
        if (fragment.resumed) {
            return;
        }
        fragment.resumed = true;
        fragment.lifecycle.dispatch(Lifecycle.Event.ON_RESUME);
        if (fragment.viewLifecycle != null) {
            fragment.viewLifecycle.dispatch(Lifecycle.Event.ON_RESUME);
        }
        fragment.onResume();
        if (fragment.childFragmentManager != null) {
            fragment.childFragmentManager.dispatchResume();
        }
    }

    private static void pause(Fragment fragment) {
        if (!fragment.resumed) {
            return;
        }
        if (fragment.childFragmentManager != null) {
            fragment.childFragmentManager.dispatchPause();
        }
        fragment.resumed = false;
        fragment.onPause();
        if (fragment.viewLifecycle != null) {
            fragment.viewLifecycle.dispatch(Lifecycle.Event.ON_PAUSE);
        }
        fragment.lifecycle.dispatch(Lifecycle.Event.ON_PAUSE);
    }

    private static void destroy(Fragment fragment) {
        if (fragment.childFragmentManager != null) {
            fragment.childFragmentManager.dispatchDestroy();
        }
        if (fragment.view != null) {
            if (fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            fragment.viewLifecycle.dispatch(Lifecycle.Event.ON_DESTROY);
            fragment.onDestroyView();
            fragment.view = null;
            fragment.viewLifecycle = null;
        }
        fragment.lifecycle.dispatch(Lifecycle.Event.ON_DESTROY);
        fragment.onDestroy();
        fragment.activity = null;
    }
}
