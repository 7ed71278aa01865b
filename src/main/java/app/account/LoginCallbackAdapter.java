/*
 * Turns login progress events into reports sent through a bridge callback, each carrying a
 * "loginResultProtocolCode". Steps 100 to 102 only report. Success (103) and failure (104) chain a
 * continuation on the Task returned by LoginReporter.report, and that continuation calls
 * callback.finish, so the bridge call closes only after the final report task completes.
 * LoginHandler creates one adapter per handle call and hands it to the phone login API.
 */
package app.account;

import IJIjljji1.Il_2;

import android.util.ArrayMap;

import app.account.bridge.LoginBridge;
import app.report.LoginReporter;
import app.account.store.AccountRow;

import app.login.LoginListener;

import bolts.Task;

public final class LoginCallbackAdapter implements LoginListener {
    public final LoginBridge.Callback callback;

    public LoginCallbackAdapter(LoginBridge.Callback callback) {
        this.callback = callback;
    }

    @Override // app.login.LoginListener
    public void onPrePrepare(int loginType) {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("loginResultProtocolCode", 100);
        arrayMap.put("loginType", loginType);
        LoginReporter.report(callback, arrayMap);
    }

    @Override // app.login.LoginListener
    public void onPrepareFinish() {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("loginResultProtocolCode", 101);
        LoginReporter.report(callback, arrayMap);
    }

    @Override // app.login.LoginListener
    public void onPreLogin(int loginType) {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("loginResultProtocolCode", 102);
        arrayMap.put("loginType", loginType);
        LoginReporter.report(callback, arrayMap);
    }

    @Override // app.login.LoginListener
    public void onLoginSuccess(AccountRow account) {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("loginResultProtocolCode", 103);
        // The account is converted by LoginReporter.accountInfo with the remaining arguments fixed
        // at null, 1 and null.
        arrayMap.put("loginAccount", LoginReporter.accountInfo(account, null, 1, null));
        // continueWith runs whether the report task succeeds, fails or is cancelled, so finish is
        // reached on each of those outcomes.
        LoginReporter.report(callback, arrayMap).continueWith(task -> finishAfterLoginSuccess(callback, task));
    }

    /**
     * Continuation body for the success report; it ignores the task and returns Il_2.JJJL once the
     * callback is finished.
     */
    public static final Il_2 finishAfterLoginSuccess(LoginBridge.Callback callback, Task task) {
        callback.finish();
        return Il_2.JJJL;
    }

    @Override // app.login.LoginListener
    public void onLoginFailed(int errCode, String errMsg) {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("loginResultProtocolCode", 104);
        arrayMap.put("errCode", errCode);
        arrayMap.put("errMsg", errMsg);
        // Same ordering as on success: the error code and message are reported first, and finish
        // waits for that task.
        LoginReporter.report(callback, arrayMap).continueWith(task -> finishAfterLoginFailed(callback, task));
    }

    public static final Il_2 finishAfterLoginFailed(LoginBridge.Callback callback, Task task) {
        callback.finish();
        return Il_2.JJJL;
    }
}
