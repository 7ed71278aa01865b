// Stand-in for the Chaos JS-bridge library's reply handle (outside code that can't be had).
package com.chaos.library;

public class CallbackContext {
    private final String callbackId;
    private final PluginManager manager;

    public CallbackContext(String callbackId, PluginManager manager) {
        this.callbackId = callbackId;
        this.manager = manager;
    }

    public void sendPluginResult(PluginResult result) {
        NativeToEngineQueue queue = manager.getQueue();
        if (queue != null) {
            queue.addResult(new ResultMessage(callbackId, result));
        }
    }
}
