/*
 * Generic single-method callback that hands one value of type T to its receiver.
 */
package app.network6;

public interface Callback2<T> {

    void onResult(final T v);
}
