/*
 * Validates a string input, sends it with the app id in a JSON POST and reports the outcome to a
 * LoginCallback on the main thread. fetchAppInfo checks the input against the regex field and
 * builds a RequestBodyFiller that writes the request fields. It passes the filler and
 * ResponseParser to JsonPoster.postJson, with getAppKey as the first argument. The static notify
 * methods map each outcome to onSuccess or onFailure with one of the error code fields. The
 * main-thread Handler is created lazily and shared across calls.
 */
package app.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics4.ConfigStore;
import app.callback.LoginCallback;
import app.codec.Codec;
import app.core3.SdkCore;
import kotlin.text.Regex;
import functions.ServiceRegistrant;
import app.model.NetworkConfig;
import app.net.ApiException;
import app.net.JsonPoster;
import app.result.EmptyResult;
import internal.ArityFunction;
import app.runtime.Preconditions;
import app.runtime.ValueHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoClient {
    /**
     * Created on the first fetchAppInfo call and reused afterwards; every callback notification is
     * posted through it.
     */
    public static Handler mainHandler;
    public static final String tokenKey = Codec.transform(new byte[]{}, new byte[]{});
    public static final String logTag = Codec.transform(new byte[]{}, new byte[]{});
    public static final AppInfoClient INSTANCE = new AppInfoClient();
    public static String appVersion = Codec.transform(new byte[]{}, new byte[]{});
    public static String regex = Codec.transform(new byte[]{}, new byte[]{});
    /**
     * A response counts as success only when its code equals this value and its data value equals
     * true.
     */
    public static int SUCCESS_CODE = 1;
    public static int ERROR_EMPTY_INPUT = 10000;
    public static int ERROR_NETWORK = 10006;
    public static int ERROR_CLIENT = 601;
    public static int ERROR_UNKNOWN = -1;
    public static int ERROR_TIMEOUT = 25001;

    public static final class RequestBodyFiller extends ArityFunction implements ServiceRegistrant {
        public final String input;

        /**
         * Fills params in place; put on an existing key replaces its value, so calling this twice
         * on one object still leaves one entry per key.
         */
        public void fillParams(JSONObject params) {
            Preconditions.checkParameterNotNull(params, Codec.transform(new byte[]{}, new byte[]{}));
            JSONObject jSONObject = params;
            String transform = Codec.transform(new byte[]{}, new byte[]{});
            String str = this.input;
            try {
                jSONObject.put(transform, str);
                params.put(Codec.transform(new byte[]{}, new byte[]{}), 1);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
                // The app id is only added when the first fields were written
                return;
            }
            JSONObject jSONObject2 = params;
            String transform2 = Codec.transform(new byte[]{}, new byte[]{});
            String appId = SdkCore.getConfigProvider().getAppId();
            try {
                jSONObject2.put(transform2, appId);
            } catch (JSONException jSONException2) {
                jSONException2.printStackTrace();
            }
        }

        public RequestBodyFiller(String input) {
            super(1);
            this.input = input;
        }

        @Override
        public Object invoke(Object obj) {
            // The argument is cast without a check, so anything other than a JSONObject throws
            // ClassCastException; the filled object is the real output, and the return value is
            // the shared empty result.
            fillParams((JSONObject) obj);
            return EmptyResult.INSTANCE;
        }
    }

    public static final class ResponseParser extends ArityFunction<NetworkConfig> implements ServiceRegistrant<Object, NetworkConfig> {
        public static final ResponseParser INSTANCE = new ResponseParser();

        @Override
        public final NetworkConfig invoke(Object res) {
            Preconditions.checkParameterNotNull(res, Codec.transform(new byte[]{}, new byte[]{}));
            if (res instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) res;
                // A missing key falls back to optInt's 0, so a response without a code can never
                // match SUCCESS_CODE of 1.
                int optInt = jSONObject.optInt(Codec.transform(new byte[]{}, new byte[]{}));
                String optString = jSONObject.optString(Codec.transform(new byte[]{}, new byte[]{}));
                Object opt = jSONObject.opt(Codec.transform(new byte[]{}, new byte[]{}));
                Preconditions.checkValueNotNull(opt, Codec.transform(new byte[]{}, new byte[]{}));
                Preconditions.checkValueNotNull(optString, Codec.transform(new byte[]{}, new byte[]{}));
                return new NetworkConfig(optInt, opt, null, optString, 4, null);
            }
            return null;
        }

        public ResponseParser() {
            super(1);
        }
    }

    // Checks the input, posts it to the server and reports the outcome on the main thread.
    public final void fetchAppInfo(Context context, String input, LoginCallback<String> callback) {
        Context context2 = context;
        Preconditions.checkParameterNotNull(input, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(callback, Codec.transform(new byte[]{}, new byte[]{}));
        // Bound to the main looper, so callbacks run on the UI thread whatever thread calls
        // fetchAppInfo.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // An empty input is reported as ERROR_EMPTY_INPUT (10000), and no request is sent.
        if (TextUtils.isEmpty(input)) {
            Handler handler = mainHandler;
            if (handler != null) {
                handler.post(() -> notifyEmptyInput(callback));
                return;
            }
            return;
        }
        boolean inputValid = new Regex(regex).matches(input);
        // Kotlin's Regex.matches requires the whole input to match; a mismatch is reported with
        // ERROR_NETWORK (10006), and nothing is posted.
        if (!inputValid) {
            Handler handler2 = mainHandler;
            if (handler2 != null) {
                handler2.post(() -> notifyNetworkError(callback));
                return;
            }
            return;
        }
        try {
            RequestBodyFiller requestBodyFiller = new RequestBodyFiller(input);
            // The parsed result goes into a holder that the posted lambdas capture, so
            // notifyFailure reads it later on the main thread.
            ValueHolder apiResult2 = new ValueHolder<>();
            apiResult2.value = JsonPoster.postJson(getAppKey(context2), requestBodyFiller, ResponseParser.INSTANCE);
            // Both conditions must hold: for example, code 1 with data false, or code 0 with data
            // true, goes to notifyFailure with the server's own code and message.
            if (((NetworkConfig) apiResult2.value).getCode() == SUCCESS_CODE && Preconditions.areEqual(((NetworkConfig) apiResult2.value).getData(), (Object) true)) {
                Handler handler3 = mainHandler;
                if (handler3 != null) {
                    handler3.post(() -> notifySuccess(callback));
                    return;
                }
                return;
            }
            Handler handler4 = mainHandler;
            if (handler4 != null) {
                handler4.post(() -> notifyFailure(callback, apiResult2));
            }
        } catch (ApiException e) {
            e.printStackTrace();
            Handler handler5 = mainHandler;
            if (handler5 != null) {
                handler5.post(() -> notifyUnknownError(callback));
            }
        }
    }

    /**
     * Reads the code and message from the NetworkConfig in the holder, so the holder must already
     * be filled when this runs.
     */
    public static final void notifyFailure(LoginCallback<String> callback, ValueHolder objectRef) {
        Preconditions.checkParameterNotNull(callback, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(objectRef, Codec.transform(new byte[]{}, new byte[]{}));
        callback.onFailure(((NetworkConfig) objectRef.value).getCode(), ((NetworkConfig) objectRef.value).getMessage());
    }

    public static final void notifySuccess(LoginCallback<String> callback) {
        Preconditions.checkParameterNotNull(callback, Codec.transform(new byte[]{}, new byte[]{}));
        // Success carries an empty string rather than any data from the server.
        callback.onSuccess("");
    }

    public static final void notifyUnknownError(LoginCallback<String> callback) {
        Preconditions.checkParameterNotNull(callback, Codec.transform(new byte[]{}, new byte[]{}));
        callback.onFailure(ERROR_UNKNOWN, Codec.transform(new byte[]{}, new byte[]{}));
    }

    public static final void notifyNetworkError(LoginCallback<String> callback) {
        Preconditions.checkParameterNotNull(callback, Codec.transform(new byte[]{}, new byte[]{}));
        callback.onFailure(ERROR_NETWORK, Codec.transform(new byte[]{}, new byte[]{}));
    }

    public static final void notifyEmptyInput(LoginCallback<String> callback) {
        Preconditions.checkParameterNotNull(callback, Codec.transform(new byte[]{}, new byte[]{}));
        callback.onFailure(ERROR_EMPTY_INPUT, Codec.transform(new byte[]{}, new byte[]{}));
    }

    // Appends the constant key part to the stored token value.
    public final String getAppKey(Context context) {
        return Preconditions.concat(ConfigStore.getInstance(context).getTokenValue(), tokenKey);
    }

    public final String getAppVersion() {
        return appVersion;
    }
}
