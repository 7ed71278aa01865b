/*
 * Base fragment that owns a view binding for the lifetime of its view: onCreateView asks the
 * subclass to build the binding and returns its root, onViewCreated passes the binding to
 * onBindingReady, and onDestroyView drops it.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindingFragment<T extends ViewBinding> extends VisibilityFragment {

    public T binding;

    /**
     * Throws NullPointerException outside the span between onCreateView and onDestroyView.
     */
    public T requireBinding() {
        T b = binding;
        Objects.requireNonNull(b);
        return b;
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onBindingReady(T binding, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view through the
        // binding.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingReady(requireBinding(), savedInstanceState);
    }
}
