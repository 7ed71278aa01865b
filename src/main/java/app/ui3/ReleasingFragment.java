package app.ui3;

import android.content.Context;

import app.binding.LayoutBinding;
import app.download.OrderListener;
import app.lifecycle.ActivityTracker;

import java.util.LinkedList;

public abstract class ReleasingFragment<T extends LayoutBinding> extends BindingFragment<T>
        implements ActivityTracker {

    public final LinkedList<OrderListener> releasables;

    public ReleasingFragment() {
        super();
        releasables = new LinkedList<OrderListener>();
    }

    public final void addReleasable(OrderListener listener) {
        if (releasables.contains(listener)) {
            return;
        }
        listener.attach(this);
        releasables.add(listener);
    }

    @Override
    public Context provideContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        for (OrderListener releasable : releasables) {
            releasable.detach(this);
            releasable.release();
        }
        releasables.clear();
        super.onDestroyView();
    }
}
