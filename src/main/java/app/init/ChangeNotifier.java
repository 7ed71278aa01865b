/*
 * Offers one shared java.util.Observable whose listeners are typed ChangeListener adapters;
 * AppConfig registers one to run its agreement dispatch on the next notification.
 */
package app.init;

import app.codec.StringCodec;

import internal.Preconditions;

import java.util.Observable;
import java.util.Observer;

public final class ChangeNotifier extends Observable {
    public static final ChangeNotifier INSTANCE = new ChangeNotifier();

    public final void notifyChanged() {
        // Observable notifies only after setChanged, and notifyObservers clears that flag, so each
        // call notifies the registered observers once.
        setChanged();
        notifyObservers();
    }

    public final void addListener(ChangeListener listener) {
        Preconditions.checkParameter(listener, StringCodec.transform(new byte[]{}, new byte[]{}));
        addObserver(listener);
    }

    public abstract static class ChangeListener implements Observer {
        public abstract void update(ChangeNotifier changeNotifier);

        @Override
        public final void update(Observable observable, Object obj) {
            Preconditions.checkParameter(observable, StringCodec.transform(new byte[]{}, new byte[]{}));
            update((ChangeNotifier) observable);
        }
    }
}
