// Part of the AndroidX Fragment stand-in (androidx.fragment.app, an AAR): puts a fragment into a
// container view of its manager's host when committed.
package androidx.fragment.app;

public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerViewId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public int commit() {
        for (Fragment old : manager.getFragments()) {
            manager.remove(old);
        }
        manager.add(containerViewId, fragment);
        return 0;
    }
}
