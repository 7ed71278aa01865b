package app.lifecycle;

import plugin.ActivityPluginBinding;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

public class LifecycleHelper {
    /**
     * Returns an android lifecycle from a flutter activity plugin binding.
     *
     * @param binding The flutter activity binding
     * @return The lifecycle object
     */
    public static Lifecycle lifecycleOf(ActivityPluginBinding binding) {
        // The cast assumes the binding hands back a HiddenLifecycleReference. Any other type
        // throws ClassCastException.
        HiddenLifecycleReference lifecycleReference =
                (HiddenLifecycleReference) binding.getLifecycle();

        return lifecycleReference.getLifecycle();
    }
}
