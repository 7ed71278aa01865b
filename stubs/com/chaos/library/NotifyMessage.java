// Stand-in for the Chaos JS-bridge library's notify message (outside code that can't be had).
package com.chaos.library;

import org.json.JSONObject;

public class NotifyMessage {
    private final String action;
    private final String data;

    public NotifyMessage(String action, String data) {
        this.action = action;
        this.data = data;
    }

    public void encodeToJs(StringBuilder sb) {
        sb.append(JSONObject.quote(action)).append(',').append(JSONObject.quote(data));
    }
}
