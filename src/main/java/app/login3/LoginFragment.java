/*
 * Runs two login flows for a host: a fresh login that sends a token together with the cached
 * account row, and a resumed login that reads two values from the saved bundle and submits them
 * through ApiClient.submitOrder. Each flow passes ApiClient an anonymous LoginCallback that
 * forwards start, success and failure to an optional LoginListener. The listener sees onPrePrepare
 * first, then onPreLogin, then onPrepareFinish followed by onLoginSuccess or onLoginFailed. The
 * session field is shared by both flows, and resumeLogin relies on onCreate having stored the
 * bundle in savedState.
 */
package app.login3;

import android.content.Intent;
import android.os.Bundle;
import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.codec.StringCodec;
import app.core3.SdkCore;
import app.login.base.BaseLoginActivity;
import app.login.base.LoginHost;
import app.login.LoginListener;
import app.callback.LoginCallback;
import LLII.IntegrityChecker;
import LLII.Reporter;

public class LoginFragment extends BaseLoginActivity {
    /**
     * Bundle kept by onCreate; resumeLogin reads its two request values from here.
     */
    public Bundle savedState;
    /**
     * Cached account row shared by both flows: doLogin fills it lazily, and a successful resumed
     * login overwrites it.
     */
    public AccountRow session;

    public LoginFragment(LoginHost host, int mode) {
        super(host, mode);
    }


    /**
     * When skipSync is true, the returned account is handed to the listener but not inserted into
     * storage; a null listener is allowed and only suppresses notifications.
     */
    public void doLogin(String data, boolean skipSync, LoginListener listener) throws ClassNotFoundException {
        if (listener != null) {
            listener.onPrePrepare(this.requestMode);
        }
        // The account is queried only once; later calls reuse the cached row, including one
        // replaced by a resumed login.
        if (session == null) {
            session = AccountHelper.queryAccount(host.getContext());
        }
        // The anonymous callback captures listener and skipSync, so each call's notifications go
        // only to its own listener.
        new ApiClient(host.getContext()).submitSecureRequest(session, data, skipSync, this.requestMode, new LoginCallback() {
            @Override // app.net.callback.LoginCallback
            public void onStart() {
                try {
                    LoginListener loginListener = listener;
                    if (loginListener != null) {
                        loginListener.onPreLogin(LoginFragment.this.requestMode);
                    }
                    Class.forName(IntegrityChecker.decode(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (Throwable t) {
                    // Wrapping in sneakyThrow lets the callback rethrow checked exceptions without
                    // a throws clause on the overridden method.
                    throw sneakyThrow(t);
                }
            }


            @Override // app.net.callback.LoginCallback
            public void onSuccess(Object result) {
                try {
                    handleAccount((AccountRow) result);
                    Class.forName(IntegrityChecker.decode(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Persists the account first unless skipSync is set, then closes the preparation phase
            // before reporting success, so the listener sees onPrepareFinish strictly before
            // onLoginSuccess.
            public void handleAccount(AccountRow login) throws ClassNotFoundException {
                if (!skipSync) {
                    login.insert(host.getContext(), login);
                }
                LoginListener loginListener = listener;
                if (loginListener != null) {
                    loginListener.onPrepareFinish();
                    // Reads the same captured reference that was null-checked just above, so this
                    // call cannot see a different listener.
                    listener.onLoginSuccess(login);
                }
                Class.forName(IntegrityChecker.decode(new byte[]{}));
                Reporter.report(new byte[]{}, "");
            }

            // Failure also closes the preparation phase before reporting, which mirrors the
            // success path.
            @Override
            public void onFailure(int code, String message) {
                try {
                    LoginListener loginListener = listener;
                    if (loginListener != null) {
                        loginListener.onPrepareFinish();
                        listener.onLoginFailed(code, message);
                    }
                    Class.forName(IntegrityChecker.decode(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void onFinish() {
                try {
                    Class.forName(IntegrityChecker.decode(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
        Class.forName(IntegrityChecker.decode(new byte[]{}));
        Reporter.report(new byte[]{}, "");
    }

    @Override // app.login.base.BaseLoginActivity
    public void onCreate(Bundle savedState, LoginListener listener) {
        try {
            // Keeps the bundle for resumeLogin before the base class handles it.
            this.savedState = savedState;
            super.onCreate(savedState, listener);
            Class.forName(IntegrityChecker.decode(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override // app.login.base.BaseLoginActivity
    public void resumeLogin(LoginListener listener) {
        try {
            if (listener != null) {
                listener.onPrePrepare(this.requestMode);
            }
            // With no saved bundle and a listener present, the flow ends after a matching
            // onPrepareFinish and sends no request.
            if (this.savedState == null && listener != null) {
                listener.onPrepareFinish();
                Class.forName(IntegrityChecker.decode(new byte[]{}));
                Reporter.report(new byte[]{}, "");
                return;
            }
            // Both values are looked up under keys produced by StringCodec.transform; a missing
            // key yields null, which is passed on as is.
            String str = this.savedState.getString(StringCodec.transform(new byte[]{}, new byte[]{}));
            String str2 = this.savedState.getString(StringCodec.transform(new byte[]{}, new byte[]{}));
            // Arguments go in this order: first saved value, request mode, a codec-derived string,
            // second saved value.
            new ApiClient(this.host.getContext()).submitOrder(str, this.requestMode, StringCodec.transform(new byte[]{}, new byte[]{}), str2, new LoginCallback() {
                @Override // app.net.callback.LoginCallback
                public void onSuccess(Object result) {
                    try {
                        onAccount((AccountRow) result);
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }


                // Unlike doLogin, persistence here depends on the SDK config provider rather than
                // a skipSync flag, and the row replaces the cached session for later calls.
                public void onAccount(AccountRow login) throws ClassNotFoundException {
                    LoginFragment.this.session = login;
                    if (SdkCore.getConfigProvider().isEnabled()) {
                        login.insert(LoginFragment.this.host.getContext(), login);
                    }
                    LoginListener loginListener = listener;
                    if (loginListener != null) {
                        loginListener.onPrepareFinish();
                        listener.onLoginSuccess(login);
                    }
                    Class.forName(IntegrityChecker.decode(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                }

                @Override // app.net.callback.LoginCallback
                public void onFailure(int code, String message) {
                    try {
                        if (listener != null) {
                            // In mode 7 an error 40004 keeps the preparation state open
                            if (LoginFragment.this.requestMode == 7 && code == 40004) {
                                listener.onLoginFailed(code, message);
                            } else {
                                listener.onPrepareFinish();
                                listener.onLoginFailed(code, message);
                            }
                        }
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }

                @Override // app.net.callback.LoginCallback
                public void onStart() {
                    try {
                        LoginListener loginListener = listener;
                        if (loginListener != null) {
                            loginListener.onPreLogin(LoginFragment.this.requestMode);
                        }
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        Class.forName(IntegrityChecker.decode(new byte[]{}));
                        Reporter.report(new byte[]{}, "");
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            });
            Class.forName(IntegrityChecker.decode(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override // app.login.base.BaseLoginActivity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            Class.forName(IntegrityChecker.decode(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override // app.login.base.BaseLoginActivity
    public void login(String loginToken, LoginListener listener) {
        try {
            doLogin(loginToken, false, listener);
            Class.forName(IntegrityChecker.decode(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the declared RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
