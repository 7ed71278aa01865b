/*
 * Serves the phone verify-code request stream through one shared handler whose listener, sender
 * and activity live in static fields. On listen it builds a listener that forwards login callbacks
 * to the sink as protocol-coded maps. It then checks that an activity was set, creates the sender
 * once, and sends the phone number and country code through it. The plugin must call
 * setCurrentActivity before the Dart side listens, and onCancel clears that activity for every
 * channel using this instance. Success, failure and validation errors end the stream after their
 * report task finishes.
 */
package app.account;

import app.account.store.AccountRow;
import app.auth.AuthException;
import app.account.error.LoginErrorCode;
import app.login.LoginListener;
import app.login.MessageSenderHolder;
import app.report.LoginReporter;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class PhoneLoginHandler implements EventChannel.StreamHandler {
    /**
     * Because this is static, each onListen replaces the listener for every channel bound to
     * INSTANCE.
     */
    public static LoginListener listener;
    /**
     * Created lazily on the first listen that has an activity and then kept, so later listens
     * reuse a sender built with that first activity.
     */
    public static MessageSenderHolder loginApi;
    public static final AtomicReference<Activity> currentActivity = new AtomicReference(null);

    public static final PhoneLoginHandler INSTANCE = new PhoneLoginHandler();

    public final MessageSenderHolder getLoginApi() {
        return loginApi;
    }

    public final void setLoginApi(MessageSenderHolder api) {
        loginApi = api;
    }

    @Override
    public void onListen(Object args, EventChannel.EventSink result) throws AuthException {

        // The listener is built before the activity check, so it is replaced even when this listen
        // ends early with an error.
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
                params.put("loginAccount", LoginReporter.accountInfo(account, null, 1, null));
                // continueWith runs whether or not the report task succeeded, so the stream is
                // ended after the success event in either case.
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
        Activity context;
        if ((context = currentActivity.get()) == null) {
            LoginErrorCode error = LoginErrorCode.LOGIN_ERROR_ACTIVITY_NULL;
            // The error code is the enum's numeric code rendered as a string, and the stream ends
            // once the report is done.
            LoginReporter.reportError(result, String.valueOf(error.getCode()), error.getMessage(), null).continueWith((it) -> {
                result.endOfStream();
                return Unit.INSTANCE;
            });
            return;
        }
        if (null == loginApi) {
            // The factory gets the activity and the value 8. A null result leaves loginApi null,
            // and the send below is then skipped.
            loginApi = MessageSenderHolder.MessageSenderFactory.create(context, 8);
        }

        loginApi = loginApi;
        String phoneNumber = null;
        String phoneCountryCode = null;
        Map params = args instanceof Map ? (Map) args : null;
        Object phoneNumberLo = params != null ? params.get("phoneNumber") : null;
        phoneNumber = phoneNumberLo instanceof String ? (String) phoneNumberLo : null;
        Object phoneCountryCodeLo = params != null ? params.get("phoneCountryCode") : null;
        phoneCountryCode = phoneCountryCodeLo instanceof String ? (String) phoneCountryCodeLo : null;
        // Null and zero-length strings both count as empty. For example, phoneNumber "12345" with
        // phoneCountryCode "" fails this check and reaches the error report below, which carries
        // no code, only the message.
        boolean phoneNumberEmpty = phoneNumber == null || phoneNumber.length() == 0;
        boolean phoneCountryCodeEmpty = phoneCountryCode == null || phoneCountryCode.length() == 0;

        // Both values are required before the code request is sent.
        if (!phoneNumberEmpty && !phoneCountryCodeEmpty) {
            MessageSenderHolder api = loginApi;
            if (api != null) {
                Bundle bundle = new Bundle();
                bundle.putString("user_name", phoneNumber);
                bundle.putString("nation_code", phoneCountryCode);
                // The listener object is passed by reference here, so a later onCancel that nulls
                // the static field does not take it back from this call.
                api.send(bundle, listener);
            }
            return;
        }

        String errorMessage = "phoneNumber or phoneCountryCode is null or empty";
        LoginReporter.reportError(result, null, errorMessage, null).continueWith((it) -> {
            result.endOfStream();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCancel(Object args) {
        if (listener != null) {
            listener = null;
        }

        // This clears the shared activity, so a later listen fails with the activity-null error
        // until setCurrentActivity is called again.
        currentActivity.set(null);
    }

    public final void setCurrentActivity(Activity context) {
        currentActivity.set(context);
    }
}
