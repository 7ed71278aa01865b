/*
 * Mirrors LoginCallbackAdapter for the quick login flow, reporting the same codes 100 to 104 under
 * the same keys through LoginReporter.report. Unlike that adapter, it chains nothing onto the
 * returned tasks and never calls callback.finish, so closing the bridge call is left to other
 * holders of the callback.
 */
package app.account;

import android.util.ArrayMap;

import app.account.bridge.LoginBridge;
import app.report.LoginReporter;
import app.account.store.AccountRow;

import app.login.LoginListener;

public final class QuickLoginCallbackAdapter implements LoginListener {
    public final LoginBridge.Callback callback;

    public QuickLoginCallbackAdapter(LoginBridge.Callback callback) {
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
        // On success the map carries code 103 plus the account info built with null, 1 and null,
        // e.g. {loginResultProtocolCode=103, loginAccount=...}.
        arrayMap.put("loginAccount", LoginReporter.accountInfo(account, null, 1, null));
        LoginReporter.report(callback, arrayMap);
    }

    @Override // app.login.LoginListener
    public void onLoginFailed(int errCode, String errMsg) {
        LoginBridge.Callback callback = this.callback;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("loginResultProtocolCode", 104);
        arrayMap.put("errCode", errCode);
        arrayMap.put("errMsg", errMsg);
        // Failure sends code 104 with errCode and errMsg as given; a null errMsg goes into the map
        // as null.
        LoginReporter.report(callback, arrayMap);
    }
}
