/*
 * Supplies the crash handler with its settings: an ordered list of crash plugins, crash-screen
 * texts from string resources, report ids, and flags for reporting and for showing the screen. It
 * is also the InfoProvider of the CrashReportCollector it registers. That collector therefore
 * reads launch time, user id, channel and device info back from this object.
 */
package config;

import android.app.Application;
import android.content.Context;

import com.lxxjandroid.cameraaccts.R;

import java.util.ArrayList;
import java.util.List;

import crash.CrashHandler;
import crashreport.ActivityTracker;
import crashreport.ActivityTracker2;
import crashreport.ConfigCollector;
import crashreport.CrashDelegate;
import crashreport.CrashFileUploader;
import crashreport.CrashReportCollector;
import crashreport.LogFileHandler;
import crashreport.MemoryReporter;
import crashreport.ServiceLocator;
import crashreport.StorageInfoHandler;
import plugin.CrashPlugin;
import util.CrashInfoCodec;

/**
 * How the app's crash handling runs: its plugins, the texts of the crash screen, and whether the
 * screen shows.
 */
public class RecoverySettings implements CrashReportCollector.InfoProvider {
    public final Application app;
    public final List<CrashPlugin> handlers = new ArrayList<>();

    /**
     * Plugins are added in a fixed order. The list is public and mutable, so callers can change it
     * after construction.
     */
    public RecoverySettings(Application app) {
        this.app = app;
        handlers.add(new ActivityTracker(app));
        handlers.add(new ActivityTracker2(app));
        // Passing this object lets the collector call the InfoProvider overrides at the bottom of
        // the class.
        handlers.add(new CrashReportCollector(app, this));
        handlers.add(new ConfigCollector(app));
        handlers.add(new MemoryReporter());
        handlers.add(new StorageInfoHandler());
        handlers.add(new LogFileHandler(app));
        handlers.add(new CrashFileUploader(app));
        handlers.add(new ServiceLocator());
        handlers.add(new CrashDelegate());
    }

    public Context getContext() {
        return app;
    }

    public List<CrashPlugin> getHandlers() {
        return handlers;
    }

    public String getProcessName() {
        return CrashInfoCodec.currentProcessName();
    }

    public String getAppName() {
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    /**
     * Joins the package name and whole seconds since the epoch, so a time of 5123 ms gives
     * "<package>_5". Two reports made in the same second share one id.
     */
    public String getReportId() {
        return app.getPackageName() + "_" + System.currentTimeMillis() / 1000L;
    }

    public String getStackTraceSource() {
        return getProcessName();
    }

    public String getCloseMessage() {
        return app.getString(R.string.crash_close_message);
    }

    public String getRestartMessage() {
        return app.getString(R.string.crash_restart);
    }

    public String getExitMessage() {
        return app.getString(R.string.crash_exit);
    }

    public int getVersionCode() {
        return CrashInfoCodec.versionCode(app);
    }

    /**
     * Returns false and pairs with getWrapConfig returning null.
     */
    public boolean isWrapDefaultHandler() {
        return false;
    }

    public Thread.UncaughtExceptionHandler getWrapConfig() {
        return null;
    }

    public boolean isReportEnabled() {
        return true;
    }

    public boolean shouldShowUi() {
        return true;
    }

    @Override
    public String getLaunchTime() {
        // The launch time is CrashHandler's recorded start in seconds, as text.
        return String.valueOf(CrashHandler.startTimeSeconds);
    }

    @Override
    public String getUserId() {
        // The user id is the package name, not a value per user.
        return app.getPackageName();
    }

    @Override
    public String getChannelId() {
        return getProcessName();
    }

    @Override
    public String getDeviceInfo() {
        return CrashInfoCodec.getEnvironmentInfo();
    }
}
