// Stands in for AndroidX Fragment (androidx.fragment.app, an AAR): a part of an activity with its
// own view, driven by the FragmentManager that holds it.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Unlike AndroidX Fragment, this stub has no onAttach, onStart or onStop callbacks, and its
 * lifecycle is a HostLifecycle rather than a LifecycleRegistry.
 */
public class Fragment implements LifecycleOwner {
    FragmentActivity activity;
    Fragment parentFragment;
    FragmentManager childFragmentManager;
    Bundle arguments;
    View view;
    boolean resumed;
    boolean hidden;
    boolean userVisibleHint = true;
    final HostLifecycle lifecycle = new HostLifecycle(this);
    HostLifecycle viewLifecycle;

    public Context getContext() {
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(requireActivity(), this);
        }
        return childFragmentManager;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final boolean isResumed() {
        return resumed;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public View getView() {
        return view;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        // Each call returns a new owner object, whereas AndroidX hands back the same view
        // lifecycle owner for as long as the view lives.
        return () -> viewLifecycle;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
