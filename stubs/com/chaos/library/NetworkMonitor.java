// Stand-in for the Chaos JS-bridge library's network monitor (outside code that can't be had): keeps the listener, watches nothing.
package com.chaos.library;

import android.content.Context;

public class NetworkMonitor {
    private NetworkListener listener;

    public void init(Context context, NetworkListener listener) {
        this.listener = listener;
    }

    public void unregister(Context context) {
        listener = null;
    }
}
