// Stand-in for the Chaos JS-bridge library's result message (outside code that can't be had).
package com.chaos.library;

import org.json.JSONObject;

public class ResultMessage {
    private final String callbackId;
    private final PluginResult result;

    public ResultMessage(String callbackId, PluginResult result) {
        this.callbackId = callbackId;
        this.result = result;
    }

    public void encodeAsJsMessage(StringBuilder sb) {
        sb.append(JSONObject.quote(callbackId)).append(',')
                .append(result.getStatus().ordinal()).append(',')
                .append(JSONObject.quote(result.getMessage()));
    }
}
