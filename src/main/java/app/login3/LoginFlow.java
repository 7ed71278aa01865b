/*
 * Drives an account login for a host screen, either by resuming from the bundle handed to onCreate
 * or by a fresh start through startLogin. resumeLogin reads savedState and goes to
 * loginWithStoredAccount when a login name is stored, otherwise to ticketLogin when a ticket is
 * stored. startLogin goes to loginWithAuth, which sends loginResult, first filled by a
 * stored-account success or by AccountHelper. Each request builds an ApiClient with a
 * LoginCallback that tells the listener onPreLogin at start, then onPrepareFinish followed by
 * onLoginSuccess or onLoginFailed. Each step also loads the class named by
 * IntegrityChecker.resolve and calls Reporter.report.
 */
package app.login3;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.analytics4.EventLogger;
import app.codec.Codec;
import LLII.IntegrityChecker;
import LLII.Reporter;
import app.login.base.BaseLoginActivity;
import app.login.base.LoginHost;
import app.login.LoginListener;
import app.callback.LoginCallback;

/**
 * Login flow that can be resumed from a saved bundle.
 */
public class LoginFlow extends BaseLoginActivity {
    /**
     * Written only by a stored-account success; loginWithAuth queries AccountHelper only while
     * this is null, so an earlier stored-account result is the one it sends.
     */
    public AccountRow loginResult;
    /**
     * Bundle given to onCreate; null means resumeLogin has nothing to resume.
     */
    public Bundle savedState;

    /**
     * The host and mode handed to the base class are what host.getContext() and mode refer to in
     * every request below.
     */
    public LoginFlow(LoginHost host, int mode) {
        super(host, mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, LoginListener loginListener) {
        try {
            // Kept before calling super so resumeLogin later reads this same bundle, including
            // when it is null.
            savedState = savedInstanceState;
            super.onCreate(savedInstanceState, loginListener);
            // A missing class raises ClassNotFoundException, which the catch turns into an
            // unchecked throw through rethrow.
            Class.forName(IntegrityChecker.resolve(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (ClassNotFoundException e) {
            // rethrow never returns; the throw only tells the compiler this path ends.
            throw rethrow(e);
        }
    }

    @Override
    public void resumeLogin(LoginListener listener) {
        try {
            if (null != listener) {
                // Sent first on every path, including when there is nothing to resume.
                listener.onPrePrepare(mode);
            }
            // With no bundle, onPrePrepare is paired at once with onPrepareFinish and no request
            // is made.
            if (null == savedState) {
                if (null != listener) {
                    listener.onPrepareFinish();
                }
                Class.forName(IntegrityChecker.resolve(new byte[]{}));
                Reporter.report(new byte[]{}, "");
                return;
            }

            // Keys come from Codec.transform; getString yields null for an absent key, which
            // TextUtils.isEmpty treats like an empty string.
            String loginName = savedState.getString(Codec.transform(new byte[]{}, new byte[]{}));
            String loginPwd = savedState.getString(Codec.transform(new byte[]{}, new byte[]{}));

            // A stored login name wins over a stored ticket; the password goes on as read, even if
            // null or empty.
            if (!TextUtils.isEmpty(loginName)) {
                loginWithStoredAccount(loginName, loginPwd, listener);
                Class.forName(IntegrityChecker.resolve(new byte[]{}));
                Reporter.report(new byte[]{}, "");
                return;
            }

            String userTicket = savedState.getString(Codec.transform(new byte[]{}, new byte[]{}));
            // getBoolean yields false when the key is absent, so a bundle without it leads to a
            // non-automatic ticket login.
            boolean isAutoLogin = savedState.getBoolean(Codec.transform(new byte[]{}, new byte[]{}));

            // When both name and ticket are empty, no request starts and this method sends no
            // onPrepareFinish after its earlier onPrePrepare.
            if (!TextUtils.isEmpty(userTicket)) {
                ticketLogin(userTicket, isAutoLogin, listener);
            }
            Class.forName(IntegrityChecker.resolve(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    /**
     * Logs in with a stored account.
     */
    public final void loginWithStoredAccount(String loginName, String loginPwd, final LoginListener listener) throws ClassNotFoundException {
        // String pairs built from Codec.transform are sent through the sampled reporter before the
        // request starts.
        Bundle reports = new Bundle();
        reports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
        reports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
        reports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
        EventLogger.INSTANCE.reportSampled(reports);

        ApiClient client = new ApiClient(host.getContext());
        // Binds the stored name and password under the current mode; the anonymous callback below
        // is the only route by which the listener hears the outcome.
        client.bindAccount(loginName, mode, Codec.transform(new byte[]{}, new byte[]{}), loginPwd, new LoginCallback() {
            @Override
            public void onStart() {
                try {
                    if (null != listener) {
                        // The listener hears onPreLogin only when the client starts the request,
                        // not when this method is called.
                        listener.onPreLogin(mode);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onFinish() {
                // Nothing reaches the listener here; its onPrepareFinish comes from onSuccess or
                // onFailure instead.
                try {
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onSuccess(Object arg) {
                try {
                    // The callback delivers its result as Object; anything other than an
                    // AccountRow raises ClassCastException, which the catch does not handle.
                    AccountRow data = (AccountRow) arg;
                    Bundle successReports = new Bundle();
                    successReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    successReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    successReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    successReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    EventLogger.INSTANCE.reportSampled(successReports);

                    // Caching the row lets a later loginWithAuth reuse it without asking
                    // AccountHelper.
                    loginResult = data;
                    if (null != listener) {
                        // onPrepareFinish always comes before the outcome callback, the same order
                        // as in every other callback here.
                        listener.onPrepareFinish();
                        listener.onLoginSuccess(data);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                try {
                    // A failure leaves loginResult untouched and only reports the error pairs
                    // before telling the listener.
                    Bundle errorReports = new Bundle();
                    errorReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    errorReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    errorReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    errorReports.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    EventLogger.INSTANCE.reportSampled(errorReports);

                    if (null != listener) {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(errorCode, errorMsg);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

        });
        Class.forName(IntegrityChecker.resolve(new byte[]{}));
        Reporter.report(new byte[]{}, "");
    }

    @Override
    public void startLogin(String userId, final LoginListener listener) {
        try {
            // startLogin always passes autoLogin as false, so a successful login is inserted
            // through data.insert.
            loginWithAuth(userId, false, listener);
            Class.forName(IntegrityChecker.resolve(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            Class.forName(IntegrityChecker.resolve(new byte[]{}));
            Reporter.report(new byte[]{}, "");
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    /**
     * Sends loginResult with userId and autoLogin through submitSecureRequest and reports the
     * outcome to the listener; a failure is logged with how long the request took.
     */
    public void loginWithAuth(final String userId, boolean autoLogin, final LoginListener listener) throws ClassNotFoundException {
        if (null != listener) {
            // Unlike ticketLogin, this method sends onPrePrepare itself, since startLogin has not.
            listener.onPrePrepare(mode);
        }
        EventLogger.INSTANCE.logPlatformEvent(mode);

        // Only a null value is replaced, so the account query runs at most until some row has been
        // stored.
        if (loginResult == null) {
            loginResult = AccountHelper.queryAccount(host.getContext());
        }

        // elapsedRealtime is monotonic, so wall-clock changes cannot skew the timing; for example,
        // a start at 10000 ms and a failure at 12500 ms give 2500 ms.
        final long requestStart = SystemClock.elapsedRealtime();

        ApiClient client = new ApiClient(host.getContext());
        client.submitSecureRequest(loginResult, userId, autoLogin, mode, new LoginCallback() {
            @Override
            public void onStart() {
                try {
                    if (null != listener) {
                        listener.onPreLogin(mode);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onFinish() {
                try {
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onSuccess(Object arg) {
                try {
                    AccountRow data = (AccountRow) arg;

                    // Only a non-automatic login writes the returned row through data.insert; an
                    // automatic one just passes it to the listener.
                    if (!autoLogin) {
                        long elapsedMs = SystemClock.elapsedRealtime() - requestStart;
                        data.insert(host.getContext(), data);
                    }

                    if (null != listener) {
                        listener.onPrepareFinish();
                        listener.onLoginSuccess(data);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                try {
                    long elapsedMs = SystemClock.elapsedRealtime() - requestStart;
                    // The failure is logged with mode, error code, message and the measured
                    // duration before the listener is told.
                    EventLogger.INSTANCE.logEventWithValue(mode, errorCode, errorMsg, elapsedMs);

                    if (null != listener) {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(errorCode, errorMsg);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

        });
        Class.forName(IntegrityChecker.resolve(new byte[]{}));
        Reporter.report(new byte[]{}, "");
    }

    /**
     * Called from resumeLogin, which has already sent onPrePrepare, so this method starts with the
     * platform event and sends no onPrePrepare of its own.
     */
    public final void ticketLogin(final String userTicket, final boolean autoLogin, final LoginListener listener) throws ClassNotFoundException {
        EventLogger.INSTANCE.logPlatformEvent(mode);

        final long requestStart = SystemClock.elapsedRealtime();
        ApiClient client = new ApiClient(host.getContext());
        // The ticket, the autoLogin flag, the mode and a value from Codec.transform go to
        // updateSettings; the callback mirrors loginWithAuth's.
        client.updateSettings(userTicket, autoLogin, mode, Codec.transform(new byte[]{}, new byte[]{}), new LoginCallback() {
            @Override
            public void onStart() {
                try {
                    if (null != listener) {
                        listener.onPreLogin(mode);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onFinish() {
                try {
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onSuccess(Object arg) {
                try {
                    AccountRow data = (AccountRow) arg;

                    // As in loginWithAuth, only a non-automatic ticket login stores the returned
                    // row.
                    if (!autoLogin) {
                        long elapsedMs = SystemClock.elapsedRealtime() - requestStart;
                        data.insert(host.getContext(), data);
                    }

                    if (null != listener) {
                        listener.onPrepareFinish();
                        listener.onLoginSuccess(data);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                try {
                    long elapsedMs = SystemClock.elapsedRealtime() - requestStart;
                    // Duration is measured from requestStart taken just before the client was
                    // built, so it covers the whole request up to this failure.
                    EventLogger.INSTANCE.logEventWithValue(mode, errorCode, errorMsg, elapsedMs);

                    if (null != listener) {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(errorCode, errorMsg);
                    }
                    Class.forName(IntegrityChecker.resolve(new byte[]{}));
                    Reporter.report(new byte[]{}, "");
                } catch (ClassNotFoundException e) {
                    throw rethrow(e);
                }
            }

        });
        Class.forName(IntegrityChecker.resolve(new byte[]{}));
        Reporter.report(new byte[]{}, "");
    }

    /**
     * Throws a checked exception from a method that cannot declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception leaves
        // unchanged; callers see T as RuntimeException and need no throws clause, and the
        // RuntimeException return type lets them write throw rethrow(e).
        throw (T) thrown;
    }

}
