// Stand-in for the Chaos JS-bridge library's custom-action listener (outside code that can't be had).
package com.chaos.library;

import org.json.JSONObject;

public interface CustomActionListener {
    String onCustomAction(String action, JSONObject data, CallbackContext callbackContext);
}
