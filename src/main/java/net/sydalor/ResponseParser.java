/*
 * Splits a successful JSON response into its error_code and error_msg fields before passing it on
 * to onParsedResponse. Failed responses, and any exception raised while parsing or inside
 * onParsedResponse, are routed to onError instead.
 */
package net.sydalor;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * @see BaseApiCallback
 * <hr>
 */
public abstract class ResponseParser extends BaseApiCallback {
    public ResponseParser(Context context) {
        super(context);
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * {@link BaseApiCallback#onResponse(boolean, ApiException, JSONObject, Bundle)}
     * 中解析出的 error_code 与 error_msg
     */
    public abstract void onParsedResponse(int code, String message,
                                          JSONObject json, Bundle extras);

    @Override
    public void onResponse(boolean success, ApiException ae,
                           JSONObject json, Bundle extras) {
        if (!success) {
            onError(ae);
        } else {
            try {
                // getInt and getString throw when a key is missing or has the wrong type; that
                // exception reaches onError, as does one thrown by onParsedResponse itself or
                // caused by a null json.
                onParsedResponse(
                        json.getInt("error_code"),
                        json.getString("error_msg"),
                        json, extras);
            } catch (Exception e) {
                onError(e);
            }
        }
    }
}
