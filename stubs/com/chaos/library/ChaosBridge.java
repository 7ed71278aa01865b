// Stand-in for the Chaos JS-bridge library's JS-to-native entry (outside code that can't be had).
package com.chaos.library;

import org.json.JSONException;

public class ChaosBridge {
    private final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() {
        return manager;
    }

    public String jsExec(String service, String action, String args, String callbackId) throws JSONException {
        ChaosPlugin plugin = manager.getPlugin(service);
        if (plugin == null) {
            return null;
        }
        plugin.execute(action, args, new CallbackContext(callbackId, manager));
        return "";
    }
}
