/*
 * Holds one accessibility node and forwards actions to it, so callers can pass the wrapper around
 * and get the same node back from unwrap.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps an {@link AccessibilityNodeInfo}.
 */
public class NodeWrapper {
    public final AccessibilityNodeInfo info;

    public NodeWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static NodeWrapper wrap(AccessibilityNodeInfo info) {
        return new NodeWrapper(info);
    }

    public AccessibilityNodeInfo unwrap() {
        return this.info;
    }

    /**
     * Returns the platform's result, true when the node performed the action; a wrapper made
     * around null throws NullPointerException here.
     */
    public boolean performAction(int action, Bundle arguments) {
        return this.info.performAction(action, arguments);
    }
}
