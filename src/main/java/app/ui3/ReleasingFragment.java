/*
 * Extends the binding fragment with a list of OrderListener objects tied to the view. Each added
 * object gets this fragment registered as its listener, and every one is unregistered, released
 * and forgotten when the view is destroyed.
 */
package app.ui3;

import android.content.Context;

import app.viewbinding.ViewBinding;
import app.download.OrderListener;
import base.ViewHost;

import java.util.LinkedList;

public abstract class ReleasingFragment<T extends ViewBinding> extends BindingFragment<T>
        implements ViewHost {

    public final LinkedList<OrderListener> releasables;

    public ReleasingFragment() {
        super();
        releasables = new LinkedList<OrderListener>();
    }

    public final void addReleasable(OrderListener listener) {
        // Duplicates, judged by equals, are ignored so this fragment is not registered twice.
        if (releasables.contains(listener)) {
            return;
        }
        listener.addListener(this);
        releasables.add(listener);
    }

    @Override
    public Context provideContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        for (OrderListener releasable : releasables) {
            releasable.removeListener(this);
            releasable.release();
        }
        // Cleared so objects added for a recreated view start from an empty list; this runs before
        // super clears the binding.
        releasables.clear();
        super.onDestroyView();
    }
}
