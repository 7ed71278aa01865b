/*
 * Keeps one named dispatcher per name in a static ArrayMap, so forName returns the cached instance
 * or creates and stores a new one. send turns the parameter map into a Bundle, or null when there
 * is no map. It then resolves an AnalyticsService by this instance's name and calls dispatchEvent
 * with the event name parsed as an int.
 */
package app.bridge4;

import android.os.Bundle;
import android.util.ArrayMap;

import app.bundle.BundleUtilsKt;
import app.constants.ProviderFactory;
import internal.ConstructorMarker;
import app.service.AnalyticsService;

import java.util.Map;

public final class EventBridge {
    public static final Companion companion = new Companion(null);
    public static final ArrayMap<String, EventBridge> instances = new ArrayMap<>();
    public final String name;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker $constructor_marker) {
            this();
        }

        public final EventBridge forName(String name) {
            EventBridge entry = (EventBridge) EventBridge.instances.get(name);
            if (entry == null) {
                EventBridge entry2 = new EventBridge(name);
                EventBridge.instances.put(name, entry2);
                return entry2;
            }
            return entry;
        }
    }

    public EventBridge(String name) {
        this.name = name;
    }

    public final void send(String eventName, Map<String, ?> params) {
        int eventId;
        Bundle bundle = (params == null ? null : BundleUtilsKt.putAllIntoBundle(params, new Bundle()));
        AnalyticsService resolveHandler = resolveHandler();
        // eventName must be a decimal integer string: "42" dispatches id 42, while "click" throws
        // NumberFormatException after the handler is resolved but before anything is dispatched.
        eventId = Integer.parseInt(eventName);
        resolveHandler.dispatchEvent(eventId, bundle);
    }

    public final AnalyticsService resolveHandler() {
        String it = this.name;
        // A null name selects ProviderFactory's default service instead of a named lookup.
        return it == null ? ProviderFactory.getDefault() : ProviderFactory.getByName(it);
    }
}
