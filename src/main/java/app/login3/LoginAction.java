/*
 * Runs a platform login for a host screen. login notifies the listener, logs the platform, reads a
 * platform name from the bundle and passes it to ApiClient.register along with a callback. The
 * callback relays start and failure to the LoginListener; on success it first stores the returned
 * account row and then reports success. Most steps end with a class lookup by a decoded name and a
 * Reporter call, and the generic rethrow helpers pass on any Throwable, checked or not, with its
 * original type instead of wrapping it.
 */
package app.login3;

import android.os.Bundle;

import app.account.store.AccountRow;
import app.analytics4.EventLogger;
import app.callback.LoginCallback;
import codec.StringCodec;
import LLII.IntegrityChecker;
import LLII.Reporter;
import app.login.LoginListener;
import app.login.base.BaseLoginActivity;
import app.login.base.LoginHost;

public class LoginAction extends BaseLoginActivity {
    public LoginAction(LoginHost host, int code) {
        super(host, code);
    }

    @Override
    public void prepare(LoginListener listener) {
        try {
            Class.forName(IntegrityChecker.decode(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void login(Bundle bundle, LoginListener listener) {
        try {
            if (listener != null) {
                // Sent before the bundle check, so the listener hears it even when there is
                // nothing to log in with.
                listener.onPrePrepare(loginType);
            }
            // A null bundle ends the flow after onPrepareFinish, with no event logged and no
            // client call; the lookup and report here run only when a listener exists.
            if (bundle == null) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    Class.forName(IntegrityChecker.decode(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                }
                return;
            }
            EventLogger.INSTANCE.logPlatformEvent(loginType);
            // getString yields null when the bundle has no entry under this key, and that null is
            // passed on to register.
            String platformName = bundle.getString(StringCodec.delegate(new byte[]{}, new byte[]{}));
            ApiClient client = new ApiClient(host.getContext());
            LoginCallback callback = new LoginCallback() {
                // Stores the account through its own insert method before notifying success. The
                // ClassNotFoundException declaration covers the lookup that follows.
                public void handleAccount(AccountRow account) throws ClassNotFoundException {
                    account.insert(host.getContext(), account);
                    if (listener != null) {
                        listener.onLoginSuccess(account);
                    }
                    Class.forName(IntegrityChecker.decode(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    try {
                        if (listener != null) {
                            // The listener always receives -101 whatever statusCode is, while only
                            // statusCode -100 is logged. For example, -100 gives listener code
                            // -101 plus a logged event, and 500 notifies the listener only.
                            listener.onLoginFailed(-101, msg);
                        }
                        if (statusCode == -100) {
                            EventLogger.INSTANCE.logEvent(loginType, statusCode, msg);
                        }
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                @Override
                public void onStart() {
                    try {
                        if (listener != null) {
                            listener.onPreLogin(loginType);
                        }
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    try {
                        // The unchecked cast throws ClassCastException for any other type, and
                        // rethrow passes it on unchanged.
                        handleAccount((AccountRow) o);
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                // Rethrows checked exceptions without declaring them.
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
            // The lookup and report below run as soon as register returns, whether or not the
            // callback has fired yet.
            client.register(platformName, StringCodec.delegate(new byte[]{}, new byte[]{}), callback);
            Class.forName(IntegrityChecker.decode(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (Throwable thrown) {
            // Any Throwable from the listener, the logger or the lookup leaves login with its
            // original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
