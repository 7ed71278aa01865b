// Stand-in for the Chaos JS-bridge library's network listener (outside code that can't be had).
package com.chaos.library;

public interface NetworkListener {
    void onNetworkChange(int netType);
}
