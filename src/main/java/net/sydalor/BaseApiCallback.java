/*
 * Adapts the ResultCallback and ErrorCallback interfaces to two abstract methods that subclasses
 * implement. A result arriving through responseCallback is passed to onResponse as a success, with
 * its JSON and extras. An ApiException arriving through errorCallback goes to onError. Both
 * adapters are created with the object, so the getters always return the same instances.
 */
package net.sydalor;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * 回调封装
 * <br>
 * 回调内容应封装至子类 {@link #onResponse}
 * <hr>
 */
public abstract class BaseApiCallback {
    public Context context = null;

    public BaseApiCallback(Context context) {
        this.context = context;
    }

    public ResultCallback<ApiResult> responseCallback = new ResultCallback<ApiResult>() {
        @Override
        public void onResult(ApiResult result, Bundle extras) {
            // result must be non-null, since its json field is read directly.
            onResponse(true, null, result.json, extras);
        }
    };

    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onError(ApiException ae) {
            BaseApiCallback.this.onError(ae);
        }
    };

    public ResultCallback<ApiResult> getResponseCallback() {
        return responseCallback;
    }

    public abstract void onResponse(boolean success, ApiException ae,
                                    JSONObject json, Bundle extras);

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public abstract void onError(Exception e);
}
