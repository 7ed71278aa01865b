// Stand-in for the Chaos JS-bridge library's plugin registry (outside code that can't be had).
package com.chaos.library;

import com.chaos.library.builder.ChaosBuilder;

import java.util.HashMap;

public class PluginManager {
    private final ChaosBuilder builder;
    private final HashMap<String, Class<? extends ChaosPlugin>> classes = new HashMap<>();
    private final HashMap<String, ChaosPlugin> plugins = new HashMap<>();
    private NativeToEngineQueue queue;

    public PluginManager(ChaosBuilder builder) {
        this.builder = builder;
    }

    public void register(String service, Class<? extends ChaosPlugin> pluginClass) {
        classes.put(service, pluginClass);
    }

    public ChaosPlugin getPlugin(String service) {
        ChaosPlugin plugin = plugins.get(service);
        Class<? extends ChaosPlugin> pluginClass = classes.get(service);
        if (plugin == null && pluginClass != null) {
            try {
                plugin = pluginClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            plugin.initialize(builder);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    public void setNativeToEngineQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }
}
