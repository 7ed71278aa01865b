/*
 * Starts a token-based quick login for a bridge request on the Activity last passed to
 * setActivity. If no Activity is set, handle reports LOGIN_ERROR_ACTIVITY_NULL and finishes the
 * callback after that report. Otherwise it reads the token and bind flag from the request map and
 * packs them into a Bundle. It then starts the login through an API object created from the
 * Activity, with a QuickLoginCallbackAdapter receiving the progress events. release drops the
 * adapter but keeps the Activity reference.
 */
package app.account;

import IJIjljji1.Il_2;

import android.app.Activity;
import android.os.Bundle;

import app.account.bridge.LoginBridge;
import app.account.error.LoginErrorCode;
import app.report.LoginReporter;

import app.auth.AuthException;

import app.login.LoginListener;
import app.login.MessageSenderHolder;

import bolts.Task;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class QuickLoginHandler implements LoginBridge.Handler {
    public LoginListener loginCallback;
    /**
     * Holds the Activity across threads; passing null to setActivity clears it, which makes the
     * next handle report the activity error.
     */
    public final AtomicReference<Activity> activityRef = new AtomicReference<>(null);

    public final void setActivity(Activity activity) {
        this.activityRef.set(activity);
    }

    @Override // app.account.bridge.LoginBridge.Handler
    public void handle(Object opaque, LoginBridge.Callback callback) throws AuthException {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            LoginErrorCode errorCode = LoginErrorCode.LOGIN_ERROR_ACTIVITY_NULL;
            LoginReporter.reportError(callback, String.valueOf(errorCode.getCode()), errorCode.getMessage(), null)
                    .continueWith(task -> finishAfterActivityError(callback, task));
            return;
        }
        // The adapter is created only after the activity check, so an activity error leaves any
        // previous adapter in place.
        this.loginCallback = new QuickLoginCallbackAdapter(callback);
        Map map = opaque instanceof Map ? (Map) opaque : null;
        Object tokenValue = map != null ? map.get("quickLoginToken") : null;
        String token = tokenValue instanceof String ? (String) tokenValue : null;
        Object bindValue = map != null ? map.get("quickLoginIsBind") : null;
        Boolean bindFlag = bindValue instanceof Boolean ? (Boolean) bindValue : null;
        // A missing key or a non-Boolean such as the string "true" yields false; only a real
        // Boolean is honoured.
        boolean bind = bindFlag != null ? bindFlag.booleanValue() : false;
        MessageSenderHolder loginApi = MessageSenderHolder.MessageSenderFactory.create(activity, 8);
        if (loginApi != null) {
            Bundle bundle = new Bundle();
            // token is null here when the key is absent or not a String, and the Bundle stores
            // that null as is.
            bundle.putString("token", token);
            bundle.putBoolean("bind", bind);
            loginApi.startQuickLogin(bundle, this.loginCallback);
        }
    }

    public static final Il_2 finishAfterActivityError(LoginBridge.Callback callback, Task task) {
        callback.finish();
        return Il_2.JJJL;
    }

    @Override // app.account.bridge.LoginBridge.Handler
    public void release(Object opaque) {
        if (this.loginCallback != null) {
            this.loginCallback = null;
        }
    }
}
