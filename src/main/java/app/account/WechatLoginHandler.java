/*
 * Runs a login through WeChatLogin for one Flutter event stream and reports each callback to the
 * sink as a map tagged with loginResultProtocolCode 100 to 104. setActivity must be called before
 * the Dart side listens; without an activity the stream gets LOGIN_ERROR_ACTIVITY_NULL and ends.
 * Success and failure end the stream after their report completes.
 */
package app.account;

import app.account.store.AccountRow;
import app.account.error.LoginErrorCode;
import app.login.LoginListener;
import app.report.LoginReporter;
import app.wechat.WeChatLogin;

import android.app.Activity;
import android.util.ArrayMap;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class WechatLoginHandler implements EventChannel.StreamHandler {

    /**
     * This is per instance, unlike the phone handler's static field, so each channel keeps the
     * activity it was created with until cancelled.
     */
    public final AtomicReference<Activity> activity = new AtomicReference<>(null);

    public LoginListener listener;

    @Override
    public void onListen(Object args, EventChannel.EventSink result) {

        Activity context;

        // The activity is checked before the listener is built, so an early error leaves the
        // previous listener untouched.
        if ((context = activity.get()) == null) {
            LoginErrorCode error = LoginErrorCode.LOGIN_ERROR_ACTIVITY_NULL;
            LoginReporter.reportError(result, String.valueOf(error.getCode()), error.getMessage(), null).continueWith((it) -> {
                result.endOfStream();
                return Unit.INSTANCE;
            });
            return;
        }
        listener = new LoginListener() {

            @Override
            public void onPrePrepare(int loginType) {
                Map<String, Integer> params = new ArrayMap<>();
                params.put("loginResultProtocolCode", 100);
                params.put("loginType", loginType);
                LoginReporter.report(result, params);
            }

            @Override
            public void onPrepareFinish() {
                Map<String, Integer> params = new ArrayMap<>();
                params.put("loginResultProtocolCode", 101);
                LoginReporter.report(result, params);
            }

            @Override
            public void onPreLogin(int loginType) {
                Map<String, Integer> params = new ArrayMap<>();
                params.put("loginResultProtocolCode", 102);
                params.put("loginType", loginType);
                LoginReporter.report(result, params);
            }

            @Override
            public void onLoginSuccess(AccountRow account) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("loginResultProtocolCode", 103);
                // The account goes through the same LoginReporter.accountInfo conversion as in the
                // other handlers. The stream ends once the report task finishes, whether or not it
                // succeeded.
                params.put("loginAccount", LoginReporter.accountInfo(account, null, 1, null));
                LoginReporter.report(result, params).continueWith((it) -> {
                    result.endOfStream();
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onLoginFailed(int errCode, String errMsg) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("loginResultProtocolCode", 104);
                params.put("errCode", errCode);
                params.put("errMsg", errMsg);
                LoginReporter.report(result, params).continueWith((it) -> {
                    result.endOfStream();
                    return Unit.INSTANCE;
                });
            }
        };
        // A new WeChatLogin is created on each listen with the checked activity and given this
        // listener.
        new WeChatLogin(context).startLogin(listener);
    }

    @Override
    public void onCancel(Object args) {
        if (listener != null) {
            listener = null;
        }
        // After cancel, listening again on this handler reports the activity-null error, since
        // nothing here sets the activity again.
        activity.set(null);
    }

    public final void setActivity(Activity context) {
        activity.set(context);
    }
}
