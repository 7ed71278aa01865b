/*
 * Reports logout progress to a bridge callback with one "logoutResultProtocolCode" per event: 100
 * at start, 102 on success, 103 on failure and 101 at the end. Only onFinish closes the bridge
 * call, by chaining callback.finish onto its report task. A success or failure report is therefore
 * followed by the close only if onFinish is also invoked.
 */
package app.account;

import IJIjljji1.Il_2;

import android.util.ArrayMap;

import app.account.bridge.LoginBridge;
import app.report.LoginReporter;

import app.callback.LoginCallback;

import bolts.Task;

public final class LogoutCallbackAdapter implements LoginCallback<String> {
    public final LoginBridge.Callback callback;

    public LogoutCallbackAdapter(LoginBridge.Callback callback) {
        this.callback = callback;
    }

    @Override // app.callback.LoginCallback
    public void onStart() {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("logoutResultProtocolCode", 100);
        LoginReporter.report(callback, arrayMap);
    }

    @Override // app.callback.LoginCallback
    public void onFinish() {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("logoutResultProtocolCode", 101);
        LoginReporter.report(callback, arrayMap).continueWith(task -> finishAfterLogout(callback, task));
    }

    public static final Il_2 finishAfterLogout(LoginBridge.Callback callback, Task task) {
        callback.finish();
        return Il_2.JJJL;
    }

    @Override // app.callback.LoginCallback
    public void onFailure(int error, String data) {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("logoutResultProtocolCode", 103);
        arrayMap.put("errCode", error);
        // data is reported as the error message, under the same errCode and errMsg keys as the
        // login failure report.
        arrayMap.put("errMsg", data);
        LoginReporter.report(callback, arrayMap);
    }

    @Override // app.callback.LoginCallback
    public void onSuccess(String data) {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("logoutResultProtocolCode", 102);
        LoginReporter.report(callback, arrayMap);
    }
}
