/*
 * Starts a phone verification-code login for a bridge request. handle wraps the callback in a
 * LoginCallbackAdapter, pulls the code out of the request map and forwards it to the login API
 * held by PhoneLoginHandler.INSTANCE. Missing input or a missing API is reported as a
 * LoginErrorCode, and the callback is finished after that report. release drops the adapter and
 * clears the shared login API, so a later handle call finds no API until one is set again.
 */
package app.account;

import IJIjljji1.Il_2;

import app.account.bridge.LoginBridge;
import app.account.error.LoginErrorCode;
import app.report.LoginReporter;

import app.login.LoginListener;
import app.login.MessageSenderHolder;

import bolts.Task;

import java.util.Map;

public final class LoginHandler implements LoginBridge.Handler {
    public LoginListener loginCallback;

    @Override // app.account.bridge.LoginBridge.Handler
    public void handle(Object opaque, LoginBridge.Callback callback) {
        // The adapter is assigned before validation, so even a rejected request replaces the
        // previous one.
        this.loginCallback = new LoginCallbackAdapter(callback);
        Map map = opaque instanceof Map ? (Map) opaque : null;
        Object value = map != null ? map.get("phoneVerifyCode") : null;
        String verifyCode = value instanceof String ? (String) value : null;
        // A missing map, a non-String value and an empty string all take this branch; for example
        // {"phoneVerifyCode": 1234} is rejected because the Integer fails the instanceof check.
        if (verifyCode == null || verifyCode.length() == 0) {
            LoginErrorCode errorCode = LoginErrorCode.LOGIN_ERROR_VERIFY_CODE_IS_NULL;
            LoginReporter.reportError(callback, String.valueOf(errorCode.getCode()), errorCode.getMessage(), null)
                    .continueWith(task -> finishAfterVerifyCodeError(callback, task));
            return;
        }
        MessageSenderHolder loginApi = PhoneLoginHandler.INSTANCE.getLoginApi();
        if (loginApi != null) {
            // From here the adapter reports progress and finishes the callback on login success or
            // failure.
            loginApi.verifyCode(verifyCode, this.loginCallback);
            return;
        }
        LoginErrorCode errorCode = LoginErrorCode.LOGIN_ERROR_API_IS_NULL;
        LoginReporter.reportError(callback, String.valueOf(errorCode.getCode()), errorCode.getMessage(), null)
                .continueWith(task -> finishAfterApiError(callback, task));
    }

    public static final Il_2 finishAfterVerifyCodeError(LoginBridge.Callback callback, Task task) {
        callback.finish();
        return Il_2.JJJL;
    }

    public static final Il_2 finishAfterApiError(LoginBridge.Callback callback, Task task) {
        callback.finish();
        return Il_2.JJJL;
    }

    @Override // app.account.bridge.LoginBridge.Handler
    public void release(Object opaque) {
        if (this.loginCallback != null) {
            this.loginCallback = null;
        }
        PhoneLoginHandler.INSTANCE.setLoginApi(null);
    }
}
