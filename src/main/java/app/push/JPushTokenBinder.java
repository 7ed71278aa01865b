/*
 * Keeps the JPush token bound to the server. A screen-on receiver and one initial executor task
 * call refreshBinding, which rebinds when the stored bind time is past the configured interval.
 * bindToken submits JPushBindTask, whose callback reports back through dequeueToken and
 * bindInProgress. Repeat requests for one token are collapsed with two lists under one lock.
 * registerScreenReceiver must run first, since it sets the context that bindToken and the prefs
 * reads need.
 */
package app.push;

import app.util.Provider;
import pushinit.PushInitializer;
import app.fcm.token.TokenStore;
import app.identity.SdkFacade;
import app.prefs.PrefsStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 1. 监听屏幕点亮，判断绑定是否过期
 * 2. 是否过期的判定依据：FileNameUtils#getBindIntervalHours，默认 8 小时
 */
public class JPushTokenBinder {

    public static final Provider<JPushTokenBinder> FACTORY = new Provider<JPushTokenBinder>() {
        @Override
        public JPushTokenBinder newInstance() {
            return new JPushTokenBinder();
        }
    };

    /**
     * Once true, refreshBinding and the screen receiver return at once; only the callback's
     * failure paths set it back to false.
     */
    public boolean bindInProgress = false;
    public BroadcastReceiver screenReceiver;
    public Context context;
    /**
     * Tokens with a bind request in flight; this list also serves as the lock guarding both lists.
     */
    public final List<String> pendingTokens = new ArrayList<String>();
    /**
     * Holds one entry for each time a token was requested again while already pending.
     */
    public final List<String> queuedTokens = new ArrayList<String>();

    public JPushTokenBinder() {
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    if (!bindInProgress) {
                        refreshBinding();
                    }
                }
            }
        };
    }

    /**
     * 注册屏幕点亮监听，主动检查绑定时间是否超过限定值
     */
    public void registerScreenReceiver() {
        this.context = SdkFacade.getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        try {
            // A registration failure is swallowed, and the initial check below still runs.
            this.context.registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
        }

        // 主动检查一次绑定情况
        ExecutorHolder.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                PushInitializer.init();
                refreshBinding();
            }
        });
    }

    public void bindToken(final String jPushToken1) {
        // context stays null until registerScreenReceiver has run, so earlier calls are dropped.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(jPushToken1)) {
            return;
        }
        if (TextUtils.isEmpty(SdkFacade.getBuildId())) {
            return;
        }
        // 同一 token 正在绑定时，先排队等待结果
        synchronized (pendingTokens) {
            // A second request for an in-flight token is queued instead of sending a parallel
            // registration.
            if (pendingTokens.contains(jPushToken1)) {
                queuedTokens.add(jPushToken1);
                return;
            }
            pendingTokens.add(jPushToken1);
        }
        ExecutorHolder.getExecutor().submit(new JPushBindTask(this, jPushToken1));
    }

    public final void bindIfNeeded(String jPushToken) {
        if (!TextUtils.isEmpty(jPushToken)) {
            bindToken(jPushToken);
        }
    }

    public final String dequeueToken(String currentToken) {
        synchronized (pendingTokens) {
            // Example: token A is in flight with A queued once. This call removes A from pending,
            // then removes and returns the queued A so the callback can retry it.
            pendingTokens.remove(currentToken);
            int queuedIndex = queuedTokens.indexOf(currentToken);
            if (queuedIndex > -1) {
                final String token = queuedTokens.get(queuedIndex);
                queuedTokens.remove(queuedIndex);
                return token;
            }
        }

        return null;
    }

    public final boolean isBindExpired() {
        long currentTime = System.currentTimeMillis();
        String prop = PrefsStore.getString(context, "_bind_time_jpush");
        // A missing bind time counts as not expired. An empty or non-numeric one leaves bindTime
        // at 0 and so counts as expired.
        if (prop == null) {
            return false;
        }

        long bindTime = 0;
        try {
            bindTime = Long.parseLong(prop);
        } catch (NumberFormatException ignored) {
        }
        int timeLimitInHours = FileNameUtils.getBindIntervalHours();
        int timeLimitInMillis = timeLimitInHours * 60 * 60 * 1000;
        // Example: the default 8 hours gives 28,800,000 ms; a bind time later than the current
        // clock also counts as expired.
        boolean isExpired = currentTime < bindTime || currentTime - bindTime > timeLimitInMillis;
        return isExpired;
    }

    /**
     * 刷新 Token 绑定情况，主要检查绑定时间是否超过限制
     */
    public final void refreshBinding() {
        if (TextUtils.isEmpty(SdkFacade.getBuildId())) return;
        if (bindInProgress) {
            return;
        }

        String boundToken = PrefsStore.getString(context, "_fcm_token_jpush");
        String savedVersion = PrefsStore.getString(context, "_vc_jpush");
        boolean goFurther = false;
        if (!TextUtils.isEmpty(savedVersion)) {
            // When a saved value exists and differs from the session count, the bound token moves
            // into TokenStore and the stored token and bind time are cleared, forcing the
            // refresh-token path below.
            goFurther = SdkFacade.getSessionCount() != Integer.parseInt(savedVersion);
        }
        if (goFurther) {
            TokenStore.setJpushRefreshToken(boundToken);
            PrefsStore.putString("_fcm_token_jpush", "");
            PrefsStore.putString("_bind_time_jpush", "");
            boundToken = null;
        }

        // A stored token is rebound only after its interval has lapsed.
        if (!TextUtils.isEmpty(boundToken)) {
            if (isBindExpired()) {
                bindToken(boundToken);
            }
            return;
        }

        if (!isBindExpired()) {
            return;
        }

        String refreshedToken = TokenStore.getJpushRefreshToken();
        if (TextUtils.isEmpty(refreshedToken)) {
            return;
        }
        bindToken(refreshedToken);
    }

    public static JPushTokenBinder getInstance() {
        return FACTORY.get();
    }
}
