package app.widget;

import android.view.LayoutInflater;

/**
 * An inflater factory that makes the factory for a given inflater.
 */
public interface InflaterFactoryProvider {
    LayoutInflater.Factory2 createFactory(LayoutInflater inflater);
}
