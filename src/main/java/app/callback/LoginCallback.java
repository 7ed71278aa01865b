package app.callback;

/**
 * Callback of an account operation: start, its result or failure, then finish.
 */
public interface LoginCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onFailure(int code, String msg);

    void onFinish();
}
