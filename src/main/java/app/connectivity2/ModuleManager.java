package app.connectivity2;

import app.init2.ConfigSync;
import app.report.ReportScheduler;
import app.report.SdkFacade;

import bolts.Task;

/**
 * Runs the config syncs the network receiver and the prefs listeners ask for, and hands out the
 * settings the app registered with the report SDK.
 */
public final class ModuleManager {
    public static final ModuleManager INSTANCE = new ModuleManager();
    public static final long startTime = System.currentTimeMillis();

    public NetworkReceiver receiver;

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public static long getStartTime() {
        return startTime;
    }

    public ReportScheduler currentSettings() {
        ReportScheduler settings = SdkFacade.scheduler;
        return settings != null ? settings : new ReportScheduler() {
        };
    }

    /** Runs the config sync named by key in the background; allowNetwork when a fresh fetch is due. */
    public void enqueueTask(String key, boolean allowNetwork) {
        Task.BACKGROUND_EXECUTOR.execute(new ConfigSync(key, allowNetwork));
    }

    /** Sends the one-off report named by key once the device id is known. */
    public void writeLog(String key) {
        enqueueTask(key, true);
    }

    /** Starts the network receiver, which schedules the syncs from then on. */
    public synchronized void scheduleReload() {
        if (receiver == null) {
            receiver = new NetworkReceiver();
        }
    }
}
