/*
 * Receives either a successful Result of T or the exception that failed.
 */
package app.network3;

public interface LoadCallback<T> {
    void onSuccess(Result<T> result);

    void onError(Exception error);
}
