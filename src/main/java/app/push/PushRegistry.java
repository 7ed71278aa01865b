/*
 * Keeps the FCM token bound to the server the same way as JPushTokenBinder, but under the
 * _fcm_token, _vc and _bind_time prefs keys and with no per-token queuing. A screen-on receiver
 * and one initial executor task call refreshBinding, which decides by bind age whether the stored
 * token or the refresh token needs rebinding. registerScreenReceiver must run first because it
 * sets context.
 */
package app.push;

import net.sydalor.ParsedResponseCallback;

import app.util.Provider;
import pushinit.PushInitializer;
import app.device2.AppInfo;
import app.fcm.token.TokenStore;
import app.identity.SdkFacade;
import app.prefs.PrefsStore;
import app.schedule.PushScheduler;
import push.messages.PushMessageStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 1. 监听屏幕点亮，判断绑定是否过期
 * 2. 是否过期的判定依据：FileNameUtils#getBindIntervalHours，默认 8 小时
 */
public class PushRegistry {
    public static final Provider<PushRegistry> FACTORY = new Provider<PushRegistry>() {
        @Override
        public PushRegistry newInstance() {
            return new PushRegistry();
        }
    };

    /**
     * Set true after a successful bind and false on failure; while it is true, refreshBinding and
     * the screen receiver do nothing.
     */
    public boolean mBindInProgress = false;
    public BroadcastReceiver screenReceiver;
    public Context context;
    public Bundle bundle;

    public PushRegistry() {
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    if (!mBindInProgress) {
                        refreshBinding();
                    }
                }
            }
        };
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 注册屏幕点亮监听，主动检查绑定时间是否超过限定值
     */
    public void registerScreenReceiver() {
        this.context = SdkFacade.getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        try {
            // A registration failure is swallowed; the initial check is still submitted.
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

    public void bindToken(final String fcmToken) {
        // Calls made before registerScreenReceiver find context null and are dropped.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(fcmToken)) {
            return;
        }
        if (TextUtils.isEmpty(SdkFacade.getBuildId())) {
            return;
        }
        // There is no duplicate check here, so two calls for one token send two registrations.
        ExecutorHolder.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // 首先将绑定时间写入到 sp
                PrefsStore.putString("_bind_time", String.valueOf(System.currentTimeMillis()));

                // On resultCode 0 the reply stores the token and version code and clears the
                // refresh token. Other codes and exceptions only clear the flag and report to
                // PushScheduler with 2, with no retry.
                PushMessageStore.registerDevice(context, SdkFacade.getBuildId(), fcmToken, new ParsedResponseCallback(context) {
                    @Override
                    public void onData(int resultCode, String json, JSONObject data, Bundle extra) {
                        if (resultCode == 0) {
                            TokenStore.setFcmRefreshToken("");
                            PrefsStore.putString("_fcm_token", fcmToken);
                            // 记录版本号
                            PrefsStore.putString("_vc", "" + AppInfo.getVersionCode(getContext()));
                            mBindInProgress = true;
                            PushScheduler.onBindSuccess(2, fcmToken);
                        } else {
                            mBindInProgress = false;
                            PushScheduler.onBindFailure(2, resultCode);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        mBindInProgress = false;
                        PushScheduler.onBindError(2, e);
                    }
                });
            }
        });

    }

    public final boolean isBindExpired() {
        long currentTime = System.currentTimeMillis();
        long bindTime = 0;
        try {
            // A missing, empty or non-numeric value makes Long.valueOf throw
            // NumberFormatException, which leaves bindTime at 0 and so counts as expired. The
            // JPush binder instead treats a missing value as not expired.
            bindTime = Long.valueOf(PrefsStore.getString(context, "_bind_time"));
        } catch (NumberFormatException ignored) {
        }
        int timeLimitInHours = FileNameUtils.getBindIntervalHours();
        int timeLimitInMillis = timeLimitInHours * 60 * 60 * 1000;
        // Example: with the default 8 hours the limit is 28,800,000 ms; a bind time ahead of the
        // current clock also counts as expired.
        boolean isExpired = currentTime < bindTime || currentTime - bindTime > timeLimitInMillis;
        return isExpired;
    }

    /**
     * 刷新 Token 绑定情况，主要检查绑定时间是否超过限制
     */
    public final void refreshBinding() {
        if (TextUtils.isEmpty(SdkFacade.getBuildId())) return;
        if (mBindInProgress) {
            return;
        }

        String boundToken = PrefsStore.getString(context, "_fcm_token");
        String savedVersion = PrefsStore.getString(context, "_vc");
        boolean goFurther = false;
        if (!TextUtils.isEmpty(savedVersion)) {
            // When a saved value exists and differs from the session count, the bound token moves
            // to TokenStore as the refresh token and the stored token and bind time are cleared.
            // The cleared time then reads as expired below.
            goFurther = SdkFacade.getSessionCount() != Integer.parseInt(savedVersion);
        }
        if (goFurther) {
            TokenStore.setFcmRefreshToken(boundToken);
            PrefsStore.putString("_fcm_token", "");
            PrefsStore.putString("_bind_time", "");
            boundToken = null;
        }
        // With a stored token, rebind it only when expired and never fall through to the refresh
        // token.
        if (!TextUtils.isEmpty(boundToken)) {
            if (isBindExpired()) {
                bindToken(boundToken);
            }
            return;
        }

        if (!isBindExpired()) {
            return;
        }
        // Reached only with no stored token and an expired bind time; an empty refresh token ends
        // the check.
        String refreshedToken = TokenStore.getFcmRefreshToken();
        if (TextUtils.isEmpty(refreshedToken)) {
            return;
        }
        bindToken(refreshedToken);
    }

    public static PushRegistry getInstance() {
        return FACTORY.get();
    }

    /** Told of transfer samples; implemented by app.stats.events.MetricsReporter. */
    public interface Listener {
    }
}
