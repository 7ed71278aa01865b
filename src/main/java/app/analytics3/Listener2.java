/*
 * A pair of no-argument callbacks, one for each outcome, for implementers to receive.
 */
package app.analytics3;

public interface Listener2 {
    void onSuccess();

    void onFailure();
}
