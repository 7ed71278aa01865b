package app.util;

/**
 * Creates its value on the first {@link #get()} and returns the same one after that.
 */
public abstract class Provider<T> {

    public volatile T instance;

    public abstract T newInstance();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = newInstance();
                }
            }
        }
        return instance;
    }
}
