/*
 * Process-wide Observable, created once in a static initializer, that relays battery readings to
 * registered observers.
 */
package battery.monitor;

import java.util.Observable;

/**
 * 被观察者
 *
 * <hr>
 */
public class BatteryNotifier extends Observable {

    public static BatteryNotifier instance = null;
    static {
        instance = new BatteryNotifier();
    }

    public void notifyBatteryChanged(Object args) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so it is set
        // first.
        setChanged();
        notifyObservers(args);
    }

    static public BatteryNotifier getInstance() {
        return instance;
    }
}
