/*
 * Adapts an app-level node provider to the platform AccessibilityNodeProvider. Subclasses override
 * createNode, findFocusedNode, findNodesByText, performAction2 and addExtraData. The platform
 * calls the ProviderBridge-derived object held in provider, which forwards each request to its
 * owner and unwraps NodeWrapper results into AccessibilityNodeInfo. The no-argument constructor
 * picks the bridge by SDK level, while the one-argument constructor stores whatever object it is
 * given.
 */
package app.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderCompat {
    /**
     * Holds either the bridge built for this owner or the object passed in; it is typed Object, so
     * callers cast it before handing it to a view.
     */
    public final Object provider;

    // API 26 and later also forwards extra data requests.
    public AccessibilityNodeProviderCompat() {
        // ProviderApi26 extends ProviderBase, so both branches also forward findFocus to
        // findFocusedNode.
        if (Build.VERSION.SDK_INT >= 26) {
            this.provider = new ProviderApi26(this);
        } else {
            this.provider = new ProviderBase(this);
        }
    }

    public AccessibilityNodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    public Object getProvider() {
        return this.provider;
    }

    public void addExtraData(int virtualViewId, NodeWrapper nodeWrapper, String str, Bundle bundle) {
    }

    /**
     * The default null is passed on by the bridge as a null node for this id.
     */
    public NodeWrapper createNode(int virtualViewId) {
        return null;
    }

    public NodeWrapper findFocusedNode(int focus) {
        return null;
    }

    public List<NodeWrapper> findNodesByText(String str, int virtualViewId) {
        return null;
    }

    public boolean performAction2(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    public static class ProviderApi26 extends ProviderBase {
        public ProviderApi26(final AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
            super(accessibilityNodeProviderCompat);
        }

        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
            // Wraps the platform node so the owner's addExtraData works on NodeWrapper; the
            // default addExtraData does nothing.
            this.owner.addExtraData(virtualViewId, NodeWrapper.wrap(accessibilityNodeInfo), str, bundle);
        }
    }

    public static class ProviderBase extends ProviderBridge {
        public ProviderBase(final AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
            super(accessibilityNodeProviderCompat);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            NodeWrapper findFocusedNode = this.owner.findFocusedNode(focus);
            if (findFocusedNode == null) {
                return null;
            }
            return findFocusedNode.unwrap();
        }
    }

    public static class ProviderBridge extends AccessibilityNodeProvider {
        public final AccessibilityNodeProviderCompat owner;

        public ProviderBridge(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
            this.owner = accessibilityNodeProviderCompat;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            NodeWrapper createNode = this.owner.createNode(virtualViewId);
            if (createNode == null) {
                return null;
            }
            return createNode.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int virtualViewId) {
            // A null list stays null; otherwise each wrapper is unwrapped in order into a new
            // list, so three wrappers give three AccessibilityNodeInfo objects at the same
            // positions.
            List<NodeWrapper> findNodesByText = this.owner.findNodesByText(str, virtualViewId);
            if (findNodesByText == null) {
                return null;
            }
            List<AccessibilityNodeInfo> arrayList = new ArrayList<>();
            int size = findNodesByText.size();
            for (int index = 0; index < size; index++) {
                arrayList.add(findNodesByText.get(index).unwrap());
            }
            return arrayList;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle bundle) {
            // Returns the owner's result directly; the default performAction2 returns false for
            // every action.
            return this.owner.performAction2(virtualViewId, action, bundle);
        }
    }
}
