/*
 * Static entry points that forward to Analytics. Events go to a registered event listener, and
 * tag, result and config calls go to a report sink when one is set. The property getters read from
 * the stats client. initSdk and setupContext install the DefaultAppInfo singleton as that client,
 * so one of them should run before any getter, because the getters call getStatsClient() without a
 * null check. readAssetProperty falls back to loading a Properties asset through that client's
 * context.
 */
package app.identity;

import app.analytics5.Analytics;
import app.analytics5.LegacyTracker;
import app.appinfo.DefaultAppInfo;
import app.device2.StreamUtils;
import l1jjill.StringTable;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Public static facade forwarding to {@link Analytics} and its stats client.
 */
public class SdkFacade {

    /** Callback receiving a single string value. */
    public interface StringCallback {
        void onValue(String value);
    }

    /** Callback receiving a tag and a string map. */
    public interface MapCallback {
        void onResult(String tag, Map<String, String> values);
    }

    /**
     * Does nothing when no event listener is registered; otherwise passes the name, count and
     * extras on unchanged.
     */
    public static void dispatchEvent(String name, int count, Bundle extras) {
        Analytics.EventListener listener = Analytics.getEventListener();
        if (listener == null) {
            return;
        }
        listener.onEvent(name, count, extras);
    }

    /**
     * The singleton is installed as the stats client before it is initialized, so the getters
     * below read the same instance that receives these seven attributes.
     */
    public static void initSdk(Application application, int attrA, String attrB, boolean attrC, String attrD, int attrE,
				int attrF) {
        Analytics.setStatsClient(DefaultAppInfo.getInstance());
        DefaultAppInfo.getInstance().initialize(application, attrA, attrB, attrC, attrD, attrE, attrF);
    }

    /**
     * Installs the same stats client as initSdk, but only loads package info from the given
     * context.
     */
    public static void setupContext(Context context) {
        Analytics.setStatsClient(DefaultAppInfo.getInstance());
        DefaultAppInfo.getInstance().loadPackageInfo(context);
    }

    public static void trackWithTags(MapCallback callback, String... tags) {
        Analytics.ReportSink reportSink = Analytics.getReportSink();
        if (reportSink != null) {
            reportSink.logEvent(callback, tags);
        }
    }

    /**
     * Prefers the report sink. Without one, it opens the named asset through getContext(), which
     * needs a stats client already set. A key that is absent from a loaded file returns
     * defaultValue through getProperty, and any IOException, such as a missing asset, also returns
     * defaultValue. The finally block passes the stream to closeQuietly, and the stream is still
     * null if open threw.
     */
    public static String readAssetProperty(String assetName, String key, String defaultValue) {
        Analytics.ReportSink reportSink = Analytics.getReportSink();
        if (reportSink != null) {
            return reportSink.getConfig(assetName, key, defaultValue);
        }
        InputStream stream = null;
        try {
            stream = getContext().getAssets().open(assetName);
            Properties properties = new Properties();
            properties.load(stream);
            String value = properties.getProperty(key, defaultValue);
            return value;
        } catch (IOException exception) {
            return defaultValue;
        } finally {
            StreamUtils.closeQuietly(stream);
        }
    }

    /**
     * Forwards to the sink's logResult and is silently skipped when no sink is set.
     */
    public static void removeCallback(StringCallback callback, String... tags) {
        Analytics.ReportSink reportSink = Analytics.getReportSink();
        if (reportSink != null) {
            reportSink.logResult(callback, tags);
        }
    }

    /**
     * Without a report sink the key itself comes back as the value; for example,
     * getConfig("a.properties", "timeout") returns "timeout".
     */
    public static String getConfig(String fileName, String key) {
        Analytics.ReportSink reportSink = Analytics.getReportSink();
        if (reportSink != null) {
            return reportSink.getValue(fileName, key);
        }
        return key;
    }

    /**
     * Like the getters below, this returns whatever the stats client reports from the method it
     * calls; here that is getChannel(), not a separately stored user id.
     */
    public static String getUserId() {
        return Analytics.getStatsClient().getChannel();
    }

    public static long getSessionLength() {
        return Analytics.getStatsClient().getInstallTime();
    }

    public static long getSessionStartTime() {
        return Analytics.getStatsClient().getUptime();
    }

    public static boolean isDebugMode() {
        return StringTable.isEnabled();
    }

    public static boolean isEnabled() {
        return Analytics.getStatsClient().isDebuggable();
    }

    public static Application getApplication() {
        return Analytics.getStatsClient().getApplication();
    }

    public static String getRegion() {
        return Analytics.getStatsClient().getDeviceModel();
    }

    public static long getElapsedTime() {
        return Analytics.getStatsClient().getFreeStorage();
    }

    public static LegacyTracker getTracker() {
        return null;
    }

    public static int getSessionCount() {
        return Analytics.getStatsClient().getVersionCode();
    }

    public static boolean isInForeground() {
        return Analytics.getStatsClient().isFirstInstall();
    }

    public static String getEnvironment() {
        return Analytics.getStatsClient().getOsName();
    }

    public static long getFirstLaunchTime() {
        return Analytics.getStatsClient().getTotalStorage();
    }

    public static int getVersionCode() {
        return Analytics.getStatsClient().getTargetSdk();
    }

    public static List<String> getTags() {
        return Analytics.getStatsClient().getChannelList();
    }

    public static boolean isFirstRun() {
        return Analytics.getStatsClient().isDevBuild();
    }

    public static String getRegionCode() {
        return Analytics.getStatsClient().getDeviceIdentifier();
    }

    public static String getAppKey() {
        return Analytics.getStatsClient().getAppId();
    }

    public static Context getContext() {
        return Analytics.getStatsClient().getContext();
    }

    public static String getUpdateChannel() {
        return Analytics.getStatsClient().getAppName();
    }

    /**
     * True only on the thread that owns the main Looper; a worker thread without a Looper gets
     * null from myLooper, so the result is false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isPushEnabled() {
        return Analytics.getStatsClient().isRooted();
    }

    public static String getSdkName() {
        return Analytics.getStatsClient().getOsVersion();
    }

    /**
     * Registers the listener as a collector on Analytics.
     */
    public static void setListener(Analytics.LaunchListener listener) {
        Analytics.addCollector(listener);
    }

    public static String getDeviceId() {
        return Analytics.getStatsClient().getDeviceBrand();
    }

    public static long getInstallTime() {
        return Analytics.getStatsClient().getTotalMemory();
    }

    public static String getChannel() {
        return Analytics.getStatsClient().getChannelId();
    }

    public static String getVersionName() {
        return Analytics.getStatsClient().getVersionName();
    }

    public static String getBuildId() {
        return Analytics.getStatsClient().getMainProcessName();
    }

    public static int getRetryCount() {
        return Analytics.getStatsClient().getIcon();
    }

    public static boolean isTestMode() {
        return Analytics.getStatsClient().isMainProcess();
    }
}
