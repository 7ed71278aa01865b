/*
 * Receives the ApiException when a request fails, as BaseApiCallback forwards it.
 */
package net.sydalor;

public interface ErrorCallback {
    void onError(ApiException ae);
}
