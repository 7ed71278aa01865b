/*
 * Answers login-state questions by reading the stored AccountRow through AccountHelper, turns that
 * row into a SessionInfo or a signed parameter, and starts the account service either silently
 * (autoLogin) or on request (login). The static loggingIn flag is shared state: autoLogin sets it
 * before starting the service, and ResetLoginListener clears it on either outcome. login runs in
 * two asynchronous stages: reportLogin hands a token to TokenCallback, which then starts the
 * service with SdkLoginListener to deliver that token or an error to the caller.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.analytics2.AnalyticsEvents;
import app.analytics4.RequestSigner;
import app.codec.Codec;
import app.http2.EmptyCallback;
import app.identity.SdkFacade;
import app.request.AppInfoClient;

import bolts.Task;

import com.ai.account.ui.WebViewActivity;

/**
 * 登录管理器
 */
public final class LoginManager {

    public static final LoginManager INSTANCE = new LoginManager();

    public final static String separator = Codec.transform(new byte[]{}, new byte[]{});
    /**
     * Static, so every instance shares it; while it is true, autoLogin returns at once without
     * starting another service.
     */
    public static boolean loggingIn;

    /**
     * True for any stored row, even a pending one, unlike hasValidSession. A missing context, an
     * exception or an AssertionError gives false.
     */
    public boolean isLoggedIn() {
        AccountRow account;
        try {
            if (SdkFacade.getContext() == null) return false;
            account = AccountHelper.queryAccount(SdkFacade.getContext());
        } catch (Exception | AssertionError e) {
            return false;
        }
        return account != null;
    }

    /**
     * With no stored row this starts autoLogin and returns null, so callers must ask again later.
     * Unlike isLoggedIn, this method does not catch AssertionError.
     */
    public String getUserId() {
        AccountRow account;
        if (SdkFacade.getContext() == null) return null;

        try {
            account = AccountHelper.queryAccount(SdkFacade.getContext());
            if (account == null) {
                autoLogin(SdkFacade.getContext());
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        return account.userId;
    }

    /**
     * Needs a row that is not pending; any Exception or AssertionError from the lookup means there
     * is no session.
     */
    public boolean hasValidSession() {
        try {
            AccountRow account = AccountHelper.queryAccount(SdkFacade.getContext());
            return account != null && !account.isPending();
        } catch (Exception | AssertionError e) {
            return false;
        }
    }

    /** The login page is needed while no confirmed account is signed in. */
    public boolean needsLoginPage() {
        return !hasValidSession();
    }

    public void openPage(Context context, String url) {
        WebViewActivity.Companion.startActivity(context, url);
    }

    public void initialize() {
        autoLogin(SdkFacade.getContext());
    }

    /**
     * A missing row makes account.name throw NullPointerException, which the catch turns into null
     * like any other Exception. Otherwise a Codec-built joiner and the account name follow the
     * signed value.
     */
    public String buildSignature(Context context, String signMaterial) {
        try {
            AccountRow account = AccountHelper.queryAccount(context);
            String signed = RequestSigner.buildSignedParam(context, account, signMaterial);
            return signed + Codec.transform(new byte[]{}, new byte[]{}) + account.name;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronized so that two callers cannot both see the flag as false and start two services.
     * If no listener callback ever arrives, the flag stays true and later calls do nothing.
     */
    public synchronized void autoLogin(Context context) {
        if (loggingIn) return;
        if (AccountHelper.isRegistered(context)) {
            setLoggingIn(false);
            return;
        }

        // The flag is set before startService because a listener that fired earlier would have its
        // reset overwritten by a later true, which would leave auto-login blocked.
        setLoggingIn(true);

        AccountHelper.startService(context, new ResetLoginListener());
    }

    /**
     * Exceptions from reportSync stay in the discarded bolts Task; results reach the user only
     * through ReportCallback.
     */
    public void reportAsync(Context context, String msg) {
        Task.call(() -> {
            reportSync(context, msg);
            return null;
        }, Task.BACKGROUND_EXECUTOR);
    }

    public void setLoggingIn(boolean loggingIn) {
        LoginManager.loggingIn = loggingIn;
    }

    /**
     * The row is read twice, once inside hasValidSession and again here, so the method also
     * returns null if the row disappears in between. Example: userId "u7", serverUrl null and
     * nickname "nick" give SessionInfo("u7", "", "nick").
     */
    public synchronized SessionInfo getSessionInfo() {
        boolean validSession = hasValidSession();
        if (!validSession) return null;

        AccountRow account;
        try {
            account = AccountHelper.queryAccount(SdkFacade.getContext());
        } catch (Exception e) {
            return null;
        } catch (AssertionError e) {
            return null;
        }

        if (account == null) return null;

        if (account.userId != null) {
            String accessToken;
            // The token comes from serverUrl. The empty-string defaults keep SessionInfo.hashCode,
            // which dereferences accessToken, from throwing.
            if (account.serverUrl != null) {
                accessToken = account.serverUrl;
            } else {
                accessToken = "";
            }

            String nickname;
            if (account.nickname != null) {
                nickname = account.nickname;
            } else {
                nickname = "";
            }

            return new SessionInfo(account.userId, accessToken, nickname);
        }

        return null;
    }

    /**
     * Returns Void so that it fits the Callable in reportAsync.
     */
    public static Void reportSync(Context context, String msg) {
        AppInfoClient.INSTANCE.fetchAppInfo(context, msg, new ReportCallback(context, msg));
        return null;
    }

    public static final class ReportCallback extends EmptyCallback<String> {
        private final Context context;
        private final String msg;

        public ReportCallback(Context context, String msg) {
            this.context = context;
            this.msg = msg;
        }

        @Override
        public void onSuccess(String result) {
            Toast.makeText(this.context, ResourceIds.RES_ID_REPORT_SUCCESS, Toast.LENGTH_SHORT).show();
            AnalyticsEvents.logDetailedEventWithDefaults$default(Codec.transform(new byte[]{}, new byte[]{}),
                    null, null, null, null, null, null, null, Codec.transform(new byte[]{}, new byte[]{}), null, null, null, null, null, null, this.msg, null, 98046, null);
            // TrackerHolder.setTracker must run first, because getTracker returns null until then.
            TrackerHolder.getTracker().track(1);
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            Toast.makeText(this.context, ResourceIds.RES_ID_REPORT_FAILED, Toast.LENGTH_SHORT).show();
            // The error code is logged as text, and no tracker event is sent here.
            AnalyticsEvents.logDetailedEventWithDefaults$default(Codec.transform(new byte[]{}, new byte[]{}), null,
                    null, null, null, null, null, null, String.valueOf(errorCode), null, null,
                    null, null, null, null, errorMessage, null, 98046, null);
        }
    }

    /**
     * A null context returns without calling the callback, so neither onStart nor onFinish fires.
     */
    public void login(Context context, LoginCallback callback) throws ClassNotFoundException {
        if (context == null) {
            return;
        }

        AccountHelper.reportLogin(context.getApplicationContext(), new TokenCallback(callback, context));
    }

    //
    // reportLogin 结束后（成功或失败）启动账号服务
    //

    public static final class TokenCallback implements app.callback.LoginCallback<String> {
        private final LoginCallback callback;
        private final Context context;

        public TokenCallback(LoginCallback callback, Context context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onSuccess(String result) {
            AccountHelper.startService(context.getApplicationContext(), new SdkLoginListener(this.callback, result));
        }

        @Override
        public void onFailure(int status, String result) {
            // A failed reportLogin still goes on: its result string becomes the token, so the
            // caller may receive that text in onSuccess.
            onSuccess(result);
        }

        @Override
        public void onFinish() {
            // onStart and onFinish cover only the reportLogin stage, not the service login.
            if (callback != null) {
                callback.onFinish();
            }
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        //
        // 将登录结果转发给 LoginCallback
        //

        public static final class SdkLoginListener implements LoginListener {

            private final LoginCallback callback;
            private final String token;

            public SdkLoginListener(LoginCallback callback, String token) {
                this.callback = callback;
                this.token = token;
            }

            @Override
            public void onPreLogin(int preStatue) {
            }

            @Override
            public void onPrePrepare(int preStatue) {
            }

            /**
             * Forwards the token from reportLogin and ignores the AccountRow itself.
             */
            @Override
            public void onLoginSuccess(AccountRow accountRow) {
                TrackerHolder.getTracker().track(1);

                if (callback != null) {
                    callback.onSuccess(token);
                }
            }

            @Override
            public void onLoginFailed(int status, String result) {
                TrackerHolder.getTracker().track(1);

                if (callback != null) {
                    callback.onError(status, result);
                }
            }

            @Override
            public void onPrepareFinish() {
            }
        }
    }

    //
    // 自动登录结束后重置 loggingIn 标记
    //

    public static final class ResetLoginListener implements LoginListener {
        @Override
        public void onPreLogin(int index) {
        }

        @Override
        public void onPrePrepare(int index) {
        }

        /**
         * Both outcomes clear the flag so that autoLogin can start a service again.
         */
        @Override
        public void onLoginSuccess(AccountRow row) {
            TrackerHolder.getTracker().track(1);

            INSTANCE.setLoggingIn(false);
        }

        @Override
        public void onLoginFailed(int code, String msg) {
            TrackerHolder.getTracker().track(1);

            INSTANCE.setLoggingIn(false);
        }

        @Override
        public void onPrepareFinish() {
        }
    }
}
