/*
 * Holds process-wide analytics hooks in static fields: launch listeners, an event listener, a
 * plugin load handler, a stats client, a report sink and a user id provider. The report sink,
 * stats client and event listener setters each take effect at most once, each behind its own
 * AtomicBoolean. The plugin handler and user id provider setters overwrite on every call.
 * initCallbacks registers a tag callback with SdkFacade that drives UsageTracker, and also applies
 * UsageTracker settings once when it is called.
 */
package app.analytics5;

import app.appinfo.AppInfo;
import app.codec.StringCodec;
import app.device2.NativeLibLoader;
import app.identity.SdkFacade;
import app.stats.UsageTracker;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class Analytics {
    /**
     * Accessed through the synchronized static methods below, which lock the class monitor; null
     * is never added.
     */
    public static final Set<LaunchListener> collectors = new HashSet();

    public static EventListener eventListener = null;

    public static NativeLibLoader.LoadListener pluginHandler = null;

    public static AppInfo statsClient = null;

    public static ReportSink reportSink = null;

    public static Analytics.UserIdProvider userIdProvider = null;

    /**
     * Each flag flips to true on the first call of its setter, whatever the argument. A null first
     * argument therefore leaves the field null for good, and every later call is ignored.
     */
    public static AtomicBoolean listenerInitialized = new AtomicBoolean(false);

    public static AtomicBoolean sinkInitialized = new AtomicBoolean(false);

    public static AtomicBoolean clientInitialized = new AtomicBoolean(false);

    public interface EventListener {
        void onEvent(String str, int i, Bundle bundle);
    }

    public interface LaunchListener {
        void onLaunch(Bundle bundle, Context context);
    }

    public interface ReportSink {
        void logEvent(SdkFacade.MapCallback callback, String... tags);
        void logResult(SdkFacade.StringCallback callback, String... tags);
        String getConfig(String id, String key, String defaultValue);
        String getValue(String key, String defaultValue);


    }

    public interface UserIdProvider {
        String getId();
    }

    public static void setReportSink(ReportSink reportSinkInstance) {
        if (sinkInitialized.compareAndSet(false, true) && reportSinkInstance != null) {
            reportSink = reportSinkInstance;
        }
    }

    public static AppInfo getStatsClient() {
        return statsClient;
    }

    public static void setStatsClient(AppInfo client) {
        if (clientInitialized.compareAndSet(false, true) && client != null) {
            statsClient = client;
        }
    }

    public static void initCallbacks() {
        SdkFacade.trackWithTags(new SdkFacade.MapCallback() {
            @Override
            public void onResult(String eventName, Map<String, String> payload) {
                // Payload keys are compared with strings built by StringCodec.transform. A match
                // on the first key re-applies level 1, and a match on the second re-applies the
                // mode.
                if (payload.containsKey(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    UsageTracker.getInstance().applyLevel(1);
                }
                if (payload.containsKey(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    UsageTracker.getInstance().applyMode();
                }
            }
        });
        // Applies the same level and mode at once, so UsageTracker is set up before the callback
        // first fires.
        UsageTracker.getInstance().applyLevel(1);
        UsageTracker.getInstance().applyMode();
    }

    public static synchronized Set<LaunchListener> getCollectors() {
        // Returns a read-only view backed by the live set, so later addCollector calls show
        // through it.
        return Collections.unmodifiableSet(collectors);
    }

    public static synchronized void addCollector(LaunchListener collector) {
        if (collector != null) {
            collectors.add(collector);
        }
    }

    public static EventListener getEventListener() {
        return eventListener;
    }

    public static void setEventListener(EventListener listener) {
        if (listenerInitialized.compareAndSet(false, true) && listener != null) {
            eventListener = listener;
        }
    }

    public static NativeLibLoader.LoadListener getPluginHandler() {
        return pluginHandler;
    }

    public static void setPluginHandler(NativeLibLoader.LoadListener handler) {
        // Unlike the guarded setters, this and setUserIdProvider replace the current value every
        // time, including with null.
        pluginHandler = handler;
    }

    public static ReportSink getReportSink() {
        return reportSink;
    }

    public static UserIdProvider getUserIdProvider() {
        return userIdProvider;
    }

    public static void setUserIdProvider(UserIdProvider provider) {
        userIdProvider = provider;
    }
}
