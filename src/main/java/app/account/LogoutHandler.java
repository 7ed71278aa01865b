/*
 * Handles a logout bridge request by wrapping the callback in a LogoutCallbackAdapter and passing
 * it, with the application context, to AccountHelper.reportLogin; release forgets the adapter.
 */
package app.account;

import app.account.bridge.LoginBridge;
import app.account.sync.AccountHelper;
import app.identity.AppContext;

import app.callback.LoginCallback;

public final class LogoutHandler implements LoginBridge.Handler {
    public LoginCallback<String> logoutCallback;

    @Override // app.account.bridge.LoginBridge.Handler
    public void handle(Object opaque, LoginBridge.Callback callback) throws ClassNotFoundException {
        this.logoutCallback = new LogoutCallbackAdapter(callback);
        // The adapter is kept in a field so release can drop it; the bridge callback is finished
        // only through the adapter's onFinish.
        AccountHelper.reportLogin(AppContext.getContext(), this.logoutCallback);
    }

    @Override // app.account.bridge.LoginBridge.Handler
    public void release(Object opaque) {
        if (this.logoutCallback != null) {
            this.logoutCallback = null;
        }
    }
}
