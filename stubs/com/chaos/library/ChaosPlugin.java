// Stand-in for the Chaos JS-bridge library's plugin base (outside code that can't be had).
package com.chaos.library;

import com.chaos.library.builder.ChaosBuilder;

import org.json.JSONException;

public abstract class ChaosPlugin {
    public ChaosBuilder builder;

    public void initialize(ChaosBuilder builder) {
        this.builder = builder;
    }

    public abstract boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException;
}
