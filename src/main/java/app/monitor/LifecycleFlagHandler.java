/*
 * Turns a bit mask read from a Bundle into lifecycle actions, using the channel objects held by
 * the LifecycleManager singleton. Each bit is tested on its own, so one mask can fire several
 * actions in the order of the checks below: an upload check, named lifecycle reports, a session
 * expiry check, and delayed flushes on all six channels.
 */
package app.monitor;

import android.os.Bundle;

import app.eventlog.AbEventUploader;
import app.eventlog.AdSdkChannel;
import app.eventlog.ClSdkChannel;
import app.eventlog.LrSdkChannel;
import app.eventlog.PbEventUploader;
import app.eventlog.SessionTracker;
import app.eventlog.UploadScheduler;
import app.report.EventReports;
import app.identity.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LifecycleFlagHandler {

    public final Object lock = new Object();
    public Map<String, AtomicInteger> counters = new ConcurrentHashMap<>();

    /**
     * 处理生命周期标志位
     */
    public void handleFlags(Bundle bundle) {
        PbEventUploader executor = LifecycleManager.getInstance().getTaskExecutor();
        AbEventUploader traceEventSender = LifecycleManager.getInstance().getEventSender();
        AdSdkChannel lifecycleTaskScheduler = LifecycleManager.getInstance().getScheduler();
        ClSdkChannel taskQueue = LifecycleManager.getInstance().getTaskQueue();
        LrSdkChannel lifecycleEventCollector = LifecycleManager.getInstance().getDataCollector();
        SessionTracker traceSessionTracker = LifecycleManager.getInstance().getSessionTracker();
        UploadScheduler uploadStateManager = LifecycleManager.getInstance().getStateStore();

        // A missing key reads as 0, so no action runs. For example, 0x804 = 0x800 | 4 reports
        // "process_start" first, then schedules the "back" flushes.
        int flags = bundle.getInt("a_bg_cad_key", 0);

        // 上传判断
        if ((flags & 2) == 2) {
            // Upload check 2 marks this path, while the startup, screen and network paths pass 0,
            // 1 and 3.
            uploadStateManager.scheduleUploadCheck(2);
        }

        // 进程启动上报
        if ((flags & 4) == 4) {
            EventReports.report(AppContext.SdkFacade.getContext(),
                    LifecycleManager.getInstance().getConfig(), "process_start");
        }

        // session判断更新
        if ((flags & 0x40) == 0x40) {
            executor.checkSessionExpiry();
        }

        // 后台事件上报
        if ((flags & 0x100000) == 0x100000) {
            EventReports.report(AppContext.SdkFacade.getContext(),
                    LifecycleManager.getInstance().getConfig(), "app_background");
        }

        // 前台事件上报
        if ((flags & 0x200000) == 0x200000) {
            EventReports.report(AppContext.SdkFacade.getContext(),
                    LifecycleManager.getInstance().getConfig(), "app_foreground");
        }

        // task延时调度
        if ((flags & 0x800) == 0x800) {
            // All six channels get the same "back" tag and the same 500 ms delay. A new channel
            // added to LifecycleManager must be added here as well.
            executor.scheduleTriggerFlush("back", 500L);
            traceEventSender.scheduleTriggerFlush("back", 500L);
            lifecycleTaskScheduler.scheduleDelayed("back", 500L);
            taskQueue.scheduleDelayed("back", 500L);
            lifecycleEventCollector.scheduleDelayed("back", 500L);
            traceSessionTracker.scheduleDelayed("back", 500L);
        }
    }

}
