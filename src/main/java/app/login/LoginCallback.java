/*
 * Receives login start and finish notices, and either a token or an error code with a message.
 */
package app.login;

/**
 * 登录流程回调
 */
public interface LoginCallback {
    void onError(Integer code, String msg);

    void onSuccess(String token);

    void onFinish();

    void onStart();
}
