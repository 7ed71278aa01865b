// Stand-in for the Chaos JS-bridge library's engine base (outside code that can't be had).
package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

public abstract class ChaosEngine {

    public abstract void init(ChaosBuilder builder, PluginManager pm);

    public void clearCache() {
    }

    public void closePage() {
    }

    public void connect() {
    }

    public void destroy() {
    }
}
