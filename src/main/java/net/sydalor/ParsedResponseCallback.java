/*
 * Final adapter layer over ResponseParser. Errors, including parse failures, arrive at onFailure.
 * The parsed error_code and error_msg, the full JSON and the extras arrive at onData unchanged, so
 * subclasses implement only these two methods.
 */
package net.sydalor;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * @see ResponseParser
 * <hr>
 */
public abstract class ParsedResponseCallback extends ResponseParser {
    public ParsedResponseCallback(Context context) {
        super(context);
    }

    @Override
    public void onError(Exception e) {
        onFailure(e);
    }

    @Override
    public void onParsedResponse(int code, String message,
                                 JSONObject json, Bundle extras) {
        onData(code, message, json, extras);
    }

    public abstract void onData(int code, String message,
                                JSONObject jsonObject, Bundle extras);

    public abstract void onFailure(Exception e);
}
