/*
 * Tracks whether the fragment is really visible to the user by combining the resumed state, the
 * hidden state, the user-visible hint and the parent's visibility into one visible flag. onResume,
 * onPause, onHiddenChanged and setUserVisibleHint all funnel into becomeVisible or
 * becomeInvisible. These change the flag only on a real transition, fire the hooks and then push
 * the same change to child VisibilityFragments. The first transition to visible fires
 * onFirstVisible and later ones fire onShown, with onShowing before either.
 */
package app.ui3;

import androidx.fragment.app.Fragment;

import java.util.List;

public class VisibilityFragment extends Fragment implements VisibilityListener {

    public boolean visible;
    /**
     * True until the first transition to visible, then false for the rest of the fragment's life.
     */
    public boolean firstVisible;

    public VisibilityFragment() {
        super();
        firstVisible = true;
    }

    public boolean isVisibleState() {
        return visible;
    }

    public void onShowing() {
        VisibilityListener.VisibilityDispatcher.notifyShowing(this);
    }

    public void onFirstVisible() {
        VisibilityListener.VisibilityDispatcher.notifyFirstVisible(this);
    }

    public void onShown() {
        VisibilityListener.VisibilityDispatcher.notifyShown(this);
    }

    public final void becomeVisible() {
        // a parent that is not visible keeps its children hidden
        Fragment parent = getParentFragment();
        // Parents that are not VisibilityFragments never block.
        boolean parentAllowsUs = parent == null
                || !(parent instanceof VisibilityFragment)
                || ((VisibilityFragment) parent).isVisibleState();

        if (!parentAllowsUs) {
            return;
        }
        if (!isResumed() || isHidden()) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        // Returning when already visible keeps repeated triggers, such as resume plus hint, from
        // firing the hooks twice.
        if (visible) {
            return;
        }

        // Set before dispatching so that children pass the parent check above.
        visible = true;
        onShowing();
        if (firstVisible) {
            firstVisible = false;
            onFirstVisible();
        } else {
            onShown();
        }
        dispatchVisibleToChildren();
    }

    /**
     * Unlike becomeVisible, hiding needs no condition beyond being visible, so any single trigger
     * hides.
     */
    public final void becomeInvisible() {
        if (!visible) {
            return;
        }
        visible = false;
        onHidden();
        dispatchHiddenToChildren();
    }

    public void onHidden() {
        VisibilityListener.VisibilityDispatcher.notifyHidden(this);
    }

    /**
     * Children that are still paused, hidden or without the hint stay invisible until their own
     * trigger arrives.
     */
    public final void dispatchVisibleToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof VisibilityFragment) {
                ((VisibilityFragment) fragment).becomeVisible();
            }
        }
    }

    public final void dispatchHiddenToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof VisibilityFragment) {
                ((VisibilityFragment) fragment).becomeInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            becomeInvisible();
        } else {
            becomeVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        becomeInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        becomeVisible();
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        if (visibleToUser) {
            becomeVisible();
        } else {
            becomeInvisible();
        }
    }
}
