package app.constants;

import android.app.Application;
import android.os.Bundle;

import app.service.AnalyticsService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out the analytics service of each module and holds the application's config and the
 * listeners of event bundles.
 */
public final class ProviderFactory {

    public static final String DEFAULT_NAME = "default";

    public static final List<BundleListener> listeners = new CopyOnWriteArrayList<>();
    public static final Map<String, AnalyticsService> services = new HashMap<>();
    public static volatile BaseConfig config;

    /** When buffered events are sent. */
    public enum NetworkConfig {
        BATCHED,
        IMMEDIATE
    }

    /** Receives event bundles. */
    public interface BundleListener {
        void onBundle(Bundle bundle);
    }

    public static void register(BundleListener listener) {
        listeners.add(listener);
    }

    public static void unregister(BundleListener listener) {
        listeners.remove(listener);
    }

    public static AnalyticsService getDefault() {
        return getByName(DEFAULT_NAME);
    }

    public static synchronized AnalyticsService getByName(String name) {
        AnalyticsService service = services.get(name);
        if (service == null) {
            service = new AnalyticsService(name);
            services.put(name, service);
        }
        return service;
    }

    /**
     * Creates the application's config from its class.
     */
    public static void register(Application app, Class<? extends BaseConfig> configClass) {
        try {
            config = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
