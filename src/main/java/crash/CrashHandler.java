/*
 * Installs a process-wide uncaught exception handler on the main thread and sends each crash
 * through the registered plugins, a crash-loop check and a reporter. The reporter starts either an
 * upload activity or a recovery service, with the report attached as an intent extra. init creates
 * the single instance, and setUp saves the previous default handler, installs this one (possibly
 * wrapped), creates the recovery manager and posts startup work to the main looper. On a crash,
 * uncaughtException calls handleCrash, whose result decides whether the process is killed at once,
 * killed after 3 s, or left alone here.
 */
package crash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import bolts.Task;

import config.RecoverySettings;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

import plugin.CrashPlugin;
import plugin.CrashPlugin.HandlerResult;
import plugin.ProviderUtils;
import app.task.TaskContinuation;
import app.analytics.EventLogger;
import elneVia.CrashFiles;
import elneVia.CrashReportFactory;
import elneVia.PrefsStore;
import elneVia.ResourceCache;
import text.StringDecoder;
import app.crash.ui.CrashInfo;
import util.CrashInfoCodec;
import wrapper.ProviderFields;

/**
 * Central uncaught exception handler.
 * Installs itself as Thread's default handler and orchestrates crash
 * recovery: dispatches to plugins, builds crash reports, launches UI/service.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set by the first init call on the main thread; every later init call returns without
     * building another handler.
     */
    public static boolean initialized;
    /**
     * Assigned by init; reportException, wrapDefaultHandler and setUp's background task read it,
     * so they depend on init having run first.
     */
    public static CrashHandler instance;
    /**
     * Holds the result of PrefsStore.updateIfChanged from setUp's posted task; the 30 s cleanup
     * reads it later to decide whether to clear all crash files.
     */
    public static boolean uploadSucceeded;

    public final Context appContext;
    /**
     * Created in setUp after the handler is installed; launchReporter calls markRecoveryTime on it
     * inside a try block.
     */
    public CrashRecoveryManager storage;
    /**
     * The default handler that existed before setUp installed this one; handleCrash forwards
     * repeated looping crashes to it unless it is itself a CrashHandler.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Plugins in settings order, iterated for dispatch, report collection and finish.
     */
    public List<CrashPlugin> handlers;
    public RecoverySettings config;
    /**
     * Counts crashes in this process that got past the plugins; handleCrash picks KILL_NOW only
     * when this is exactly 1 on a looping or causeless crash.
     */
    public int crashCount = 0;
    /**
     * Wall-clock time and uptime at setUp, in whole seconds (for example 1234567 ms becomes 1234);
     * -1 means setUp has not run.
     */
    public static long startTimeSeconds = -1L;
    public static long startUptimeSeconds = -1L;


    /**
     * Reads the plugin list from the settings once, at construction.
     */
    public CrashHandler(Context context, RecoverySettings settings) {
        appContext = context;
        config = settings;
        handlers = settings.getHandlers();
    }

    /**
     * A null name is replaced by the current process name. The method returns true only for a
     * non-empty name equal to a decoded constant, so an empty name gives false.
     */
    public static boolean matchesProcessName(String processName) {
        if (processName == null) {
            processName = CrashInfoCodec.currentProcessName();
        }

        return !TextUtils.isEmpty(processName) && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(processName);
    }


    /**
     * Only the main thread may initialize. A call from another thread returns before setting
     * initialized, so a later main-thread call still works.
     */
    public static void init(RecoverySettings config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
            return;
        if (initialized)
            return;
        initialized = true;

        Context context = config.getContext();

        // instance is assigned before setUp so the tasks that setUp posts can reach it.
        CrashHandler handler = new CrashHandler(context, config);
        instance = handler;
        handler.setUp();
    }

    /**
     * When the configured process name matches, or the current name does if the configured one is
     * null, init is skipped entirely.
     */
    public static void initIfEnabled(RecoverySettings config) {
        if (matchesProcessName(config.getProcessName())) {
            return;
        }

        init(config);
    }

    /**
     * The whole report travels as one CrashInfo extra under a decoded key, so the receiving
     * activity or service reads everything from that single entry.
     */
    public static void putReportExtras(Intent intent, CrashInfoCodec.CrashInfoTransform transform, ResourceCache report, RecoverySettings config) {
        CrashInfo crashInfo = buildReportData(transform, report, config);
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), crashInfo);

        // writes the intent into a parcel; the size is read but not used
        Parcel tmp = Parcel.obtain();
        intent.writeToParcel(tmp, 0);
        tmp.dataSize();

    }

    /**
     * Wraps the current default handler using ProviderFields.wrap and the instance's settings.
     * With no default handler it only logs. With no instance or settings it logs and throws
     * AssertionError unless the process name matches.
     */
    public static void wrapDefaultHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();

        if (current == null) {

            Log.w(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        CrashHandler handler = instance;
        if (handler == null || handler.config == null) {

            Log.w(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!matchesProcessName(null)) {
                throw new AssertionError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        // The handler's class name only chooses which warning is logged; both branches go on to
        // wrap it.
        String handlerName = current.getClass().getName();
        if (handlerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Log.w(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + handlerName);
        } else {
            Log.w(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + handlerName);
        }

        Thread.setDefaultUncaughtExceptionHandler(ProviderFields.wrap(current, handler.config));
    }

    /**
     * Copies display fields from the settings. versionName holds the version code as text, so 42
     * becomes "42". The stack trace is encoded according to the transform, which marks the report
     * as uncaught, caught or silent.
     */
    public static CrashInfo buildReportData(CrashInfoCodec.CrashInfoTransform transform, ResourceCache report, RecoverySettings config) {
        CrashInfo crashInfo = new CrashInfo();
        crashInfo.appName = config.getAppName();
        crashInfo.reportId = config.getReportId();
        crashInfo.stackTrace = CrashInfoCodec.encodeStackTrace(config.getStackTraceSource(), transform);
        crashInfo.closeMessage = config.getCloseMessage();
        crashInfo.versionName = String.valueOf(config.getVersionCode());
        crashInfo.restartMessage = ProviderUtils.restartMessage(config);
        crashInfo.exitMessage = ProviderUtils.exitMessage(config);
        crashInfo.report = report;
        return crashInfo;
    }

    /**
     * Calls onCrash on every plugin in order, even after one returns HANDLED; a plugin that throws
     * counts as KILL_DELAYED. If any plugin returned KILL_NOW, the process is killed after the
     * loop. Otherwise the method returns HANDLED if any plugin did, else KILL_DELAYED; for
     * example, results KILL_DELAYED then HANDLED give HANDLED.
     */
    public final HandlerResult dispatchToHandlers(Thread thread, Throwable throwable) {
        boolean shouldKill = false;
        boolean delayedKill = false;

        for (CrashPlugin handler : handlers) {
            HandlerResult result = HandlerResult.KILL_DELAYED;
            try {
                result = handler.onCrash(thread, throwable);
            } catch (Throwable ignored) {
            }

            switch (result) {
                case KILL_NOW:
                    delayedKill = true;
                    break;
                case HANDLED:
                    shouldKill = true;
                    break;
            }
        }

        if (delayedKill) {
            Process.killProcess(Process.myPid());
        }

        return shouldKill ? HandlerResult.HANDLED : HandlerResult.KILL_DELAYED;
    }

    /**
     * The factory builds the base report, then each plugin may add to it; an exception from one
     * plugin is swallowed so the others still contribute.
     */
    public ResourceCache createCrashInfo(Thread thread, Throwable throwable) {
        ResourceCache report = CrashReportFactory.create(appContext, throwable);

        for (CrashPlugin handler : handlers) {
            try {
                handler.collectReport(report, thread, throwable);
            } catch (Throwable ignored) {
            }
        }

        return report;
    }

    /**
     * Order matters here: the old default handler is read before this one is installed, so
     * defaultHandler never refers to the handler set on the next lines.
     */
    public final void setUp() {
        startTimeSeconds = System.currentTimeMillis() / 1000L;
        startUptimeSeconds = SystemClock.uptimeMillis() / 1000L;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.UncaughtExceptionHandler wrapper = this;

        // When wrapping is enabled, the wrapper from ProviderFields becomes the installed default
        // handler instead of this object.
        if (config.isWrapDefaultHandler()) {
            wrapper = ProviderFields.wrapHandler(this, config.getWrapConfig());
        }

        Thread.setDefaultUncaughtExceptionHandler(wrapper);

        storage = new CrashRecoveryManager(appContext, config);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so it runs after the current main-thread work, such as the
        // rest of init, has finished.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int versionCode = getConfig(CrashHandler.this).getVersionCode();

                String changelog = getConfig(CrashHandler.this).getCloseMessage();
                uploadSucceeded = PrefsStore.updateIfChanged(getContext(CrashHandler.this), changelog, versionCode);

                // A false result from updateIfChanged schedules a storage tick in 5 s; a true
                // result records the current time instead.
                if (!uploadSucceeded) {
                    storage.scheduleTick(5000L);
                } else {
                    PrefsStore.saveTimestamp(getContext(CrashHandler.this), System.currentTimeMillis());
                }

                // The reflective library init runs on a bolts background thread, off the main
                // thread.
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        runReflectiveInit(instance);
                        return null;
                    }
                });

                // Thirty seconds later, stale crash files are deleted, and all crash files as well
                // when uploadSucceeded is true; any error is ignored.
                Task.delay(TimeUnit.SECONDS.toMillis(30L)).continueWith(new TaskContinuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        try {
                            CrashFiles.deleteStaleFiles(getContext(CrashHandler.this));

                            if (uploadSucceeded) {
                                CrashFiles.clearAllFiles(getContext(CrashHandler.this));
                            }
                        } catch (Throwable ignored) {
                        }
                        return null;
                    }
                });
            }
        });
    }


    /**
     * Reads the previous crash time, with 0 when absent, and saves the current time before
     * anything else, so the next crash measures from this one even if later steps throw.
     */
    public HandlerResult handleCrash(Thread triggerThread, Throwable cause) {
        long currentTime = System.currentTimeMillis();
        long lastCrashTime = PrefsStore.getLong(appContext,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0L);

        PrefsStore.saveTimestampNow(appContext, currentTime);

        // a crash within 10 s of the previous one counts as a crash loop
        long timeSinceLast = currentTime - lastCrashTime;
        // With no earlier crash the gap equals the full epoch milliseconds, far above 10000, so
        // this is false. Crashes at 1000000 ms and 1006000 ms give a 6000 ms gap and count as a
        // loop.
        boolean loopDetected = timeSinceLast <= 10000L;

        trackCrashLoop(timeSinceLast, loopDetected);

        // Plugins run after loop tracking; a HANDLED result returns early without counting the
        // crash in crashCount.
        HandlerResult handlerResult = dispatchToHandlers(triggerThread, cause);
        if (handlerResult == HandlerResult.HANDLED) {
            return handlerResult;
        }

        crashCount++;

        // A non-looping crash with a cause is reported, saved to disk and finished, then returns
        // KILL_DELAYED. A null cause always falls through to the branches below.
        if (cause != null && !loopDetected) {
            ResourceCache report = createCrashInfo(triggerThread, cause);
            launchReporter(report, CrashInfoCodec.CrashInfoTransform.UNCAUGHT);
            saveReport(report);
            finishHandlers();
            return HandlerResult.KILL_DELAYED;
        } else if (crashCount == 1) {
            return HandlerResult.KILL_NOW;
        } else {
            Thread.UncaughtExceptionHandler lastHandler = defaultHandler;
            if (lastHandler != null && !(lastHandler instanceof CrashHandler)) {
                lastHandler.uncaughtException(triggerThread, cause);
            }
            return HandlerResult.HANDLED;
        }
    }


    /**
     * Exceptions whose class name starts with a decoded prefix are reported at once on the calling
     * thread as CAUGHT. Others are reported only when PrefsStore.isEnabled, in the background as
     * SILENT, which launchReporter routes to the service, followed by a storage tick in 20 s.
     */
    public final void reportCaughtException(Throwable exception) {
        String className = exception.getClass().getName();

        if (className.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {

            Thread thread = Thread.currentThread();
            ResourceCache report = createCrashInfo(thread, exception);
            launchReporter(report, CrashInfoCodec.CrashInfoTransform.CAUGHT);
        } else if (PrefsStore.isEnabled(appContext)) {

            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    ResourceCache report = createCrashInfo(null, exception);
                    sendReport(CrashHandler.this, report, CrashInfoCodec.CrashInfoTransform.SILENT);
                    getStorage(CrashHandler.this).scheduleTick(20000L);
                    return null;
                }
            });
        }
    }

    /**
     * Looks up a class and a method taking (Context, String, String) by decoded names, then calls
     * it with the private crash directory path and the current process name.
     */
    public final void callReflectiveInit() {
        try {
            Class<?> rLibClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method initMethod = rLibClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Context.class, String.class, String.class);

            String crashDir = CrashFiles.getPrivateDir(appContext).getAbsolutePath();
            String currentProcess = CrashInfoCodec.currentProcessName();

            initMethod.invoke(rLibClass, appContext, crashDir, currentProcess);

        } catch (ClassNotFoundException e) {
            // class not present: nothing to initialize
        } catch (Throwable t) {
            // Any failure other than a missing class, including a failure of the invoked method
            // itself, goes to ignore, which does nothing.
            ignore(t);
        }
    }

    /**
     * Writes into a directory named after the report's cache directory, under the base directory.
     * mkdir creates only that last level, and the method returns quietly if it cannot.
     */
    public final void saveReport(ResourceCache report) {
        try {
            String reportId = report.getCacheDir().getName();
            File baseDir = CrashFiles.getOptionalBaseDir(appContext, true);
            File destDir = new File(baseDir, reportId);

            if (!destDir.exists() && !destDir.mkdir()) {
                return;
            }


            // The thumbnail is optional and written only when present; each write has its own try,
            // so a failed thumbnail does not stop the data file.
            try {
                byte[] thumb = report.getEntries().getEntry(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (thumb != null) {
                    File thumbFile = new File(destDir, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    CrashInfoCodec.writeBytes(thumb, thumbFile);
                }
            } catch (Throwable ignored) {
            }

            try {
                // The cast assumes the entries are CacheEntries; any other type throws, and the
                // catch below swallows it, so no data file is written.
                byte[] serialized = ((ResourceCache.CacheEntries) report.getEntries()).serialize();
                File dataFile = new File(destDir, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                CrashInfoCodec.writeBytes(serialized, dataFile);
            } catch (Throwable ignored) {
            }

        } catch (Throwable t) {
        }
    }


    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (thread != null) {
            Log.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + thread.getId(), exception);
        } else {
            Log.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), exception);
        }

        HandlerResult result = HandlerResult.KILL_NOW;

        try {
            result = handleCrash(thread, exception);
        } catch (Throwable handlerError) {
            if (config.isReportEnabled()) {
                try {
                    Bundle eventData = new Bundle();
                    eventData.putString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    eventData.putString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), CrashInfoCodec.currentProcessName());
                    eventData.putString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), handlerError.getClass().getName());
                    EventLogger.logEvent(67247477, eventData, false);
                } catch (Throwable ignored) {
                }
            }
        }

        Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // KILL_NOW kills at once; KILL_DELAYED sleeps 3 s before killing. HANDLED matches neither
        // case, so the method returns and leaves the process running.
        switch (result) {
            case KILL_NOW:
                Process.killProcess(Process.myPid());
                break;

            case KILL_DELAYED:
                try {
                    Thread.sleep(3000L);
                } catch (Throwable ignored) {
                }
                Process.killProcess(Process.myPid());
                break;
        }
    }

    /**
     * Does nothing; callers pass throwables here to discard them.
     */
    public static void ignore(Throwable t) {
    }

    /**
     * These static accessors give the anonymous classes in setUp and reportCaughtException access
     * to the handler's fields and methods.
     */
    public static Context getContext(CrashHandler handler) {
        return handler.appContext;
    }

    public static CrashRecoveryManager getStorage(CrashHandler handler) {
        return handler.storage;
    }

    public static RecoverySettings getConfig(CrashHandler handler) {
        return handler.config;
    }

    public static void runReflectiveInit(CrashHandler handler) {
        handler.callReflectiveInit();
    }

    /**
     * Goes through the static instance, so it throws NullPointerException if init has not run.
     */
    public static void reportException(Throwable throwable) {
        instance.reportCaughtException(throwable);
    }

    public static void sendReport(CrashHandler handler, ResourceCache report, CrashInfoCodec.CrashInfoTransform transform) {
        handler.launchReporter(report, transform);
    }

    /**
     * The activity path is used only when the settings allow UI and the transform is not SILENT;
     * otherwise the report goes to the service. markRecoveryTime runs only after a successful
     * start, and start failures are swallowed.
     */
    public final void launchReporter(ResourceCache report, CrashInfoCodec.CrashInfoTransform transform) {
        Intent intent;
        if (config.shouldShowUi() && transform != CrashInfoCodec.CrashInfoTransform.SILENT) {
            intent = new Intent(appContext, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            putReportExtras(intent, transform, report, config);

            try {
                appContext.startActivity(intent);
                storage.markRecoveryTime();
            } catch (Throwable t) {
            }
        } else {
            intent = new Intent(appContext, CrashRecoveryService.class);
            putReportExtras(intent, transform, report, config);

            try {
                appContext.startService(intent);
                storage.markRecoveryTime();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Each plugin's finish is called in order, and an exception from one does not skip the rest.
     */
    public final void finishHandlers() {
        for (CrashPlugin handler : handlers) {
            try {
                handler.finish();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Keeps a per-process counter in preferences, keyed by a decoded prefix plus the process name.
     * It increments on a loop and resets to 0 otherwise. Events are logged only while it stays at
     * or below 10, so a counter at 10 that loops again reaches 11 and logs nothing until a
     * non-loop crash resets it.
     */
    public void trackCrashLoop(long timeSinceLast, boolean isLoop) {
        String processName = CrashInfoCodec.currentProcessName();
        String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        int consecutiveCrashes = PrefsStore.getInt(appContext, counterKey, 0);

        if (isLoop) {
            consecutiveCrashes++;
        } else {
            consecutiveCrashes = 0;
        }

        PrefsStore.putInt(appContext, counterKey, consecutiveCrashes);

        if (consecutiveCrashes <= 10) {
            try {
                Bundle eventData = new Bundle();
                eventData.putString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), processName);
                eventData.putLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), timeSinceLast);
                EventLogger.logEvent(67301749, eventData, false);
            } catch (Throwable ignored) {
            }
        }
    }

}
