/*
 * Adapts a method-channel reply into an IAP result. A non-null success value is wrapped in a
 * one-entry map, while a null value or an error becomes a failure. notImplemented sends nothing to
 * the callback.
 */
package com.ai.camera;

import codec.StringCodec;

import channel.MessageChannel;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.HashMap;

public final class MainActivity$PayResultCallback implements MessageChannel.Responder {
    public final IAPCommonApi.IAPCallback callback;

    @Override
    public void success(Object result) {
        HashMap<String, Object> extend = new HashMap<>();
        // A null reply counts as a failure with an empty message, not as an empty success.
        if (result != null) {
            extend.put(StringCodec.transform(new byte[]{}, new byte[]{}), result);
            this.callback.onResult(IAPResult.success(extend));
        } else {
            this.callback.onResult(IAPResult.fail(""));
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // The error code and details are dropped, so only the message reaches the failure result.
        this.callback.onResult(IAPResult.fail(errorMessage));
    }

    @Override
    public void notImplemented() {
    }

    public MainActivity$PayResultCallback(IAPCommonApi.IAPCallback callback) {
        this.callback = callback;
    }
}
