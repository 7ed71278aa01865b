package app.common;

/**
 * A check on one value.
 */
public interface Predicate<T> {
    boolean call(T value);
}
