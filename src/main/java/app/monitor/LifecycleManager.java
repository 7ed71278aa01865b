/*
 * Holds one process-wide instance that creates the seven pipeline channels and the flag handler
 * once, then connects them to the analytics SDK in initialize. Startup runs on the task executor's
 * thread: it registers a broadcast receiver, records version and screen state, reports a process
 * start and schedules delayed flushes on every channel. buildEvent turns each event into a
 * deflated, Base64 JSON payload, which is queued on the event sender or the task executor. Flag
 * masks go through sendFlag and dispatchFlags to LifecycleFlagHandler, and the receiver starts
 * flushes and upload checks on screen and network actions.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import app.cache.CacheItemA;

import app.analytics5.Analytics;
import app.analytics5.EventSink;
import app.analytics6.AppConfig;
import app.analytics6.EventReporter;
import app.analytics6.ReflectiveProvider;
import app.constants.LogFactory;
import app.constants2.EncodedStrings;
import app.device2.Compressor;
import app.device2.OperatorLookup;
import app.device2.Sampler;
import app.eventlog.AbEventUploader;
import app.eventlog.AdSdkChannel;
import app.eventlog.ClSdkChannel;
import app.eventlog.LrSdkChannel;
import app.eventlog.PbEventUploader;
import app.eventlog.SessionTracker;
import app.eventlog.UploadScheduler;
import app.identity.AppContext;
import app.report.EventReports;
import app.runtime.RuntimeInfo;
import app.support.BundleUtils;
import app.support.FilePrefixProvider;
import app.netinfo.NetworkUtils;
import app.support.ObjectFileStore;
import app.support.PackageUtils;
import app.support.PermissionHelper;
import app.support.PrefsStore;
import app.support.SessionStore;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class LifecycleManager {

    /**
     * The holder class is initialized on first access, so the constructor runs lazily and once,
     * under the JVM's class-initialization lock.
     */
    public static LifecycleManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 单例实现
     */
    private static class InstanceHolder {
        private static final LifecycleManager INSTANCE = new LifecycleManager();

        public static LifecycleManager get() {
            return INSTANCE;
        }
    }

    /**
     * This is null until initialize parses a config string, so getConfig and the reports that use
     * it receive null before startup.
     */
    private ReflectiveProvider config;
    /**
     * It is written on the task executor's thread and read from the threads that call initialize,
     * so it is volatile.
     */
    private volatile boolean started;
    /**
     * This is a plain list. Adds run on the caller's thread, while removals are posted to the task
     * executor.
     */
    private List<LogFactory.ProviderFactory.ProviderListener> listeners = new ArrayList<>();
    /**
     * Each category keeps only its latest count, and putCount overwrites it.
     */
    private SparseIntArray categoryCounts = new SparseIntArray();
    /**
     * Filled during startup with the values of EVENT_PARAM-named String constants.
     */
    private Set<String> eventParams = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Holds elapsedRealtime at startup when a display was on; otherwise it stays 0.
     */
    private AtomicLong lastCheckTime = new AtomicLong(0);

    private PbEventUploader taskExecutor;
    private AbEventUploader eventSender;
    private AdSdkChannel scheduler;
    private ClSdkChannel taskQueue;
    private LrSdkChannel dataCollector;
    private SessionTracker sessionTracker;
    private UploadScheduler stateStore;
    private LifecycleFlagHandler lifecycleHandler;

    /**
     * 初始化
     */
    private LifecycleManager() {
        // All channels are created here, so each getter returns an object as soon as the singleton
        // exists.
        taskExecutor = PbEventUploader.createPbUploader();
        eventSender = AbEventUploader.createAbUploader();
        scheduler = AdSdkChannel.createAdSdkChannel();
        taskQueue = ClSdkChannel.createClSdkChannel();
        dataCollector = LrSdkChannel.createLrSdkChannel();
        sessionTracker = SessionTracker.createSessionTracker();
        stateStore = UploadScheduler.createUploadScheduler();
        lifecycleHandler = new LifecycleFlagHandler();
    }

    public boolean isStarted() {
        return started;
    }

    public ReflectiveProvider getConfig() {
        return config;
    }

    public AbEventUploader getEventSender() {
        return eventSender;
    }

    public PbEventUploader getTaskExecutor() {
        return taskExecutor;
    }

    public LrSdkChannel getDataCollector() {
        return dataCollector;
    }

    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    public UploadScheduler getStateStore() {
        return stateStore;
    }

    public AdSdkChannel getScheduler() {
        return scheduler;
    }

    public ClSdkChannel getTaskQueue() {
        return taskQueue;
    }

    /**
     * 收集生命周期数据
     *
     * @return Bundle
     */
    public Bundle collectExtras() {

        // Each listener gets its own 20-slot Bundle. The Bundle is added to the list before
        // fillBundle runs, so a partly filled bundle is still merged if a checked exception is
        // swallowed. Runtime exceptions are rethrown.
        int totalCount = listeners.size();
        List<Bundle> bundles = new ArrayList<>(totalCount);

        for (int i = 0; i < totalCount; i++) {
            try {
                Bundle bundle = new Bundle(20);
                bundles.add(bundle);
                listeners.get(i).fillBundle(bundle);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
            }
        }

        Bundle bundle = new Bundle();

        // Bundles merge in listener order, so a later listener's value wins on a duplicate key.
        for (Bundle b : bundles) {
            bundle.putAll(b);
        }

        // b is cleared after each collector so the next one starts empty. An exception from any
        // collector ends the loop silently and keeps whatever was already merged.
        Bundle b = new Bundle();
        Bundle target = new Bundle();
        try {
            Set<Analytics.LaunchListener> l = Analytics.getCollectors();
            for (Analytics.LaunchListener s : l) {
                s.onLaunch(b, AppContext.SdkFacade.getContext());
                BundleUtils.copyBundle(target, b);
                bundle.putAll(target);
                b.clear();
            }
        } catch (Exception e) {
        }

        return bundle;
    }

    /**
     * 上报进程启动事件
     */
    private void reportProcessStart() {
        // The "s_p_f_f" preference makes this block run on the first start only. It resets the
        // session time to 0 when this is a first install in test mode.
        if (!PrefsStore.getPrimaryBoolean("s_p_f_f", false)) {
            if (PackageUtils.isFirstInstall(AppContext.SdkFacade.getContext()) && AppContext.SdkFacade.isTestMode()) {
                SessionStore.resetSessionTime(0L);
            }
            PrefsStore.savePrimaryBoolean("s_p_f_f", true);
        }

        // The process_start event is sent with code 67301493 only when storage permission is held.
        // The origin type is added only in debug mode.
        if (PermissionHelper.hasStoragePermission()) {
            Bundle bundle = new Bundle();
            bundle.putString("name_s", "process_start");
            bundle.putString("pro_name_s", FilePrefixProvider.getFilePrefix());
            if (AppContext.SdkFacade.isDebugMode()) {
                bundle.putInt("origin_type_l", RuntimeInfo.getOriginType());
            }
            EventReporter.reportCodeWithBundle(67301493, bundle);
        }

    }

    /**
     * 分发生命周期标志位
     *
     * @param bundle 传递的事件数据Bundle
     */
    public void dispatchFlags(Bundle bundle) {
        // Nothing happens while the feature flag is off, even when the mask is non-zero.
        if (LogFactory.FeatureFlags.enabled.isOn() && lifecycleHandler != null) {
            lifecycleHandler.handleFlags(bundle);
        }
    }

    /**
     * 发送事件
     */
    public void sendEvent(String event, int code, Bundle bundle, int category, int priority,
                          long time, boolean verify, boolean cache, String key, String version) {
        Context context = AppContext.SdkFacade.getContext();
        // When the target check passes, the event name gets a suffix, so "click" becomes
        // "click_VAD". Unlike sendEventAsync, this path queues on the event sender.
        if (AppConfig.checkTargetInstalled(context)) {
            event = event + "_VAD";
        }
        CacheItemA a = buildEvent(code, event, bundle, category, priority, time, verify, cache, key, version);
        eventSender.enqueueEvent(a, priority);
    }

    /**
     * 发送生命周期标志位
     *
     * @param flag 标记位
     */
    public void sendFlag(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("a_bg_cad_key", flag);
        // Goes through the singleton and the feature-flag check. For example, sendFlag(0x40) ends
        // in taskExecutor.checkSessionExpiry().
        getInstance().dispatchFlags(bundle);
    }

    /**
     * 添加数据收集监听器
     */
    public void addListener(LogFactory.ProviderFactory.ProviderListener listener) {
        // Null listeners are ignored, and so is every listener while the feature flag is off. The
        // same listener can be added twice and is then called twice.
        if (LogFactory.FeatureFlags.enabled.isOn()) {
            if (listener == null) {
                return;
            }
            listeners.add(listener);
        }
    }

    /**
     * 初始化配置和调度
     */
    public void initialize(String config) {
        if (LogFactory.FeatureFlags.enabled.isOn()) {
            // started is set only inside the posted runnable. Two calls before it runs both pass
            // this check, so the runnable checks again before starting.
            if (started) {
                return;
            }
            try {
                // A parse failure is thrown to the caller wrapped in RuntimeException, before any
                // SDK listener is set.
                this.config = new ReflectiveProvider(config);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // From here on, events dispatched through the analytics SDK come to these channels.
            Analytics.setEventListener(EventSink.INSTANCE);
            AppContext.setListener(EventSink.INSTANCE);
            taskExecutor.postTask(new Runnable() {
                @Override
                public void run() {
                    if (started) {
                        return;
                    }
                    // Receivers are registered before started becomes true, so isStarted returns
                    // true only after registration and the process_start report.
                    registerReceivers();
                    started = true;
                    // In test mode, cached files are consolidated before the 500 ms flushes.
                    // Otherwise every channel flushes after 3500 ms.
                    if (AppContext.SdkFacade.isTestMode()) {
                        ObjectFileStore.consolidateACache();
                        ObjectFileStore.mergeAFilesA();
                        ObjectFileStore.consolidateLCacheBackup();
                        ObjectFileStore.consolidateLCache();
                        taskExecutor.scheduleTriggerFlush("init", 500L);
                        eventSender.scheduleTriggerFlush("init", 500L);
                        scheduler.scheduleDelayed("init", 500L);
                        taskQueue.scheduleDelayed("init", 500L);
                        dataCollector.scheduleDelayed("init", 500L);
                        sessionTracker.scheduleDelayed("init", 500L);
                    } else {
                        taskExecutor.scheduleTriggerFlush("init", 3500L);
                        eventSender.scheduleTriggerFlush("init", 3500L);
                        scheduler.scheduleDelayed("init", 3500L);
                        taskQueue.scheduleDelayed("init", 3500L);
                        dataCollector.scheduleDelayed("init", 3500L);
                        sessionTracker.scheduleDelayed("init", 3500L);
                    }
                    // Upload check 0 runs after the flushes are scheduled, in both modes.
                    stateStore.scheduleUploadCheck(0);
                }

                /**
                 * 注册各个BroadcastReceiver并初始化状态
                 */
                private void registerReceivers() {
                    LogFactory.FeatureFlags.updateScreenStatus();
                    Context context = AppContext.SdkFacade.getContext();
                    // One receiver instance serves all three actions and reads the outer manager's
                    // channels.
                    SystemEventReceiver receiver = new SystemEventReceiver();

                    IntentFilter filterScreenOn = new IntentFilter(EncodedStrings.firstString);
                    context.registerReceiver(receiver, filterScreenOn);
                    IntentFilter filterScreenOff = new IntentFilter(EncodedStrings.secondString);
                    context.registerReceiver(receiver, filterScreenOff);
                    IntentFilter filterConnectChange = new IntentFilter(EncodedStrings.thirdString);
                    try {
                        // A failure to register the third action is swallowed, so startup still
                        // records state and reports the process start.
                        context.registerReceiver(receiver, filterConnectChange);
                    } catch (Exception e) {
                    }
                    registerEventParams();

                    // Stores the negation of the first-install check.
                    SessionStore.setFirstRun(!PackageUtils.isFirstInstall(context));
                    int version = LifecycleManager.this.config.getVersion();
                    // The stored version only ever rises. With 5 stored, config 7 stores 7, and
                    // config 3 keeps 5.
                    if (SessionStore.getStoredVersion() < version) {
                        SessionStore.setStoredVersion(version);
                    }
                    if (isAnyDisplayOn(context)) {
                        lastCheckTime.set(SystemClock.elapsedRealtime());
                    }
                    reportProcessStart();

                    if (AppContext.SdkFacade.isTestMode()) {
                        taskExecutor.scheduleNextCheck();
                    }
                }

                /**
                 * 获取所有屏幕状态：非休眠则认为活动
                 */
                private boolean isAnyDisplayOn(Context context) {
                    // Any display whose state is not STATE_OFF counts as on. Any exception leaves
                    // the result false.
                    boolean r = false;
                    try {
                        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                        Display[] displays = manager.getDisplays();
                        for (Display display : displays) {
                            if (display.getState() != Display.STATE_OFF) {
                                r = true;
                            }
                        }
                    } catch (Exception ignore) {
                    }
                    return r;
                }


                /**
                 * 注册事件参数常量
                 */
                private void registerEventParams() {
                    collectParams(LogFactory.StringConstants.class);
                    collectParams(EncodedStrings.class);
                }

                /**
                 * 收集事件参数常量类型
                 */
                private void collectParams(Class<?> clazz) {
                    // getFields returns public fields only. get(null) reads static values; an
                    // instance field throws and is skipped, and only names starting with
                    // "EVENT_PARAM" are kept.
                    for (Field field : clazz.getFields()) {
                        if (field.getType() == String.class) {
                            try {
                                String value = (String) field.get(null);
                                if (field.getName().startsWith("EVENT_PARAM")) {
                                    eventParams.add(value);
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 暂停调度任务
     */
    public void pauseTasks() {
        if (taskExecutor != null) {
            // Cancels only the task executor's flush timer, while the other channels keep their
            // schedules.
            taskExecutor.cancelFlushTimer();
        }
    }

    /**
     * 恢复调度任务
     */
    public void resumeTasks() {
        if (taskExecutor != null) {
            taskExecutor.scheduleFlushTimer();
        }
    }

    /**
     * 移除调度任务
     */
    public void removeTask(String eventCode) {
        taskExecutor.removeTask(eventCode);
    }

    /**
     * 移除数据收集监听器
     */
    public void removeListener(final LogFactory.ProviderFactory.ProviderListener listener) {
        if (LogFactory.FeatureFlags.enabled.isOn()) {
            // Removal is posted to the executor, so it comes after any tasks already queued there.
            taskExecutor.postTask(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listeners.remove(listener);
                    }
                }
            });
        }
    }

    /**
     * 发送事件（异步队列入队）
     */
    public void sendEventAsync(String event, int code, Bundle bundle, int category, int priority,
                               long time, boolean verify, boolean cache, String key, String version) {
        CacheItemA a = buildEvent(code, event, bundle, category, priority, time, verify, cache, key, version);
        taskExecutor.enqueueEvent(a, priority);
    }

    /**
     * 构造事件对象并组装字段
     */
    private CacheItemA buildEvent(int code, String event, Bundle bundle, int category, int priority,
                         long time, boolean verify, boolean cache, String key, String version) {
        // Header fields come from the SDK context. The caller's Bundle, or a new one when it is
        // null, is then given the "_acm" keys below.
        CacheItemA a = new CacheItemA();
        a.setEN(code);
        a.setMN(event);
        a.setET(time);
        a.setNT(NetworkUtils.getNetworkType(AppContext.SdkFacade.getContext()));
        a.setVC(AppContext.SdkFacade.getSessionCount());
        a.setVN(AppContext.SdkFacade.getVersionName());
        a.setCI(AppContext.SdkFacade.getChannel());

        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("is_old_user_acm", SessionStore.isOldUser());
        bundle.putBoolean("has_sim_card_acm", OperatorLookup.hasSimCard(AppContext.SdkFacade.getContext()));

        //添加 AbTest 分组信息
        Analytics.UserIdProvider provider = Analytics.getUserIdProvider();
        if (provider != null) {
            String abTestTag = provider.getId();
            if (!TextUtils.isEmpty(abTestTag)) {
                bundle.putString("ab_test_tag_acm", abTestTag);
            }
        }

        boolean isVirtualApp = AppConfig.checkTargetInstalled(AppContext.SdkFacade.getContext());
        if (isVirtualApp) {
            bundle.putString("vad_app_name_acm", PackageUtils.getAppLabel(AppContext.SdkFacade.getContext()));
            bundle.putString("vad_device_model_acm", PackageUtils.getDeviceModel());
            bundle.putString("vad_platform_type_acm", "Android");
        }

        // These keys are always written, even when key or version is null, and then serialize as
        // "NULL".
        bundle.putString("part_key_acm", key);
        bundle.putString("part_version_acm", version);

        // JSONObject序列化后编码为Base64
        JSONObject json = new JSONObject();
        // Null values become the string "NULL". A key that JSONObject rejects is dropped without
        // stopping the loop.
        for (String k : bundle.keySet()) {
            try {
                if (bundle.get(k) == null) {
                    json.put(k, "NULL");
                } else {
                    json.put(k, bundle.get(k));
                }
            } catch (JSONException ignored1) {
            }
        }
        // The JSON is encoded as UTF-8, deflated, then Base64-encoded without line breaks. On an
        // encoding failure EV stays unset, but the item is still returned.
        try {
            a.setEV(Base64.encodeToString(
                    Compressor.deflateAll(json.toString().getBytes("UTF-8")),
                    Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return a;
    }

    /** 添加新的分类计数 */
    public int putCount(int category, int count) {
        // Returns 0 without storing anything when the feature flag is off. For example, put(1,3)
        // returns 3, then put(2,4) returns 7, then put(1,5) returns 9.
        int total = 0;
        if (LogFactory.FeatureFlags.enabled.isOn()) {
            if (categoryCounts != null) {
                categoryCounts.put(category, count);
            }
            total = sumCounts();
        }
        return total;
    }

    /** 计算总计数 */
    private int sumCounts() {
        int sum = 0;
        if (categoryCounts != null) {
            for (int i = 0; i < categoryCounts.size(); i++) {
                int value = categoryCounts.valueAt(i);
                sum += value;
            }
        }
        return sum;
    }

    /**
     * This is a non-static inner class, so it uses the singleton's channels and flag handler
     * directly.
     */
    public class SystemEventReceiver extends BroadcastReceiver {
        @SuppressWarnings("deprecation")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(EncodedStrings.firstString)) {
                // The sampled report is sent only in test mode. The flushes and checks below run
                // regardless.
                if (AppContext.SdkFacade.isTestMode() && Sampler.isSampled(AppContext.SdkFacade.getContext(), 1)) {
                    EventReporter.reportNamed("xalex_screen_on");
                }
                taskExecutor.scheduleTriggerFlush("screen", 500L);
                eventSender.scheduleTriggerFlush("screen", 500L);
                // Upload check 1 marks the first action. Session expiry is checked right after the
                // two flush schedules.
                stateStore.scheduleUploadCheck(1);
                taskExecutor.checkSessionExpiry();
                scheduler.scheduleDelayed("screen", 500L);
                taskQueue.scheduleDelayed("screen", 500L);
                dataCollector.scheduleDelayed("screen", 500L);


                Bundle bundle = new Bundle();
                bundle.putInt("a_bg_cad_key", 128);
                // Passes mask 128 through the flag handler directly, skipping dispatchFlags'
                // feature-flag check.
                lifecycleHandler.handleFlags(bundle);

                EventReports.report(context, getConfig(), "screen_on");

            } else if (action.equals(EncodedStrings.thirdString)) {
                // For the third action, a null context, a missing ConnectivityManager or a lookup
                // failure ends handling without scheduling anything.
                if (context == null) {
                    return;
                }
                ConnectivityManager manager;
                try {
                    manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (manager == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                NetworkInfo netinfo = null;
                try {
                    netinfo = manager.getActiveNetworkInfo();
                } catch (Exception ignored) {

                }
                // Work runs only when an active network is reported available. This path uses
                // upload check 3 and "network"-tagged 500 ms flushes.
                if (netinfo != null && netinfo.isAvailable()) {
                    stateStore.scheduleUploadCheck(3);
                    taskExecutor.checkSessionExpiry();
                    taskExecutor.scheduleTriggerFlush("network", 500L);
                    eventSender.scheduleTriggerFlush("network", 500L);
                    scheduler.scheduleDelayed("network", 500L);
                    taskQueue.scheduleDelayed("network", 500L);
                    dataCollector.scheduleDelayed("network", 500L);

                    EventReports.report(context, getConfig(), "network_changed");

                }
            }
        }
    }

}
