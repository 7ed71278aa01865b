/*
 * Queues event-sending work on the shared ExecutorHolder.executor; the worker drops events that
 * AppConfig.EventRecord.isEventEnabled rejects and sends the rest through LifecycleManager,
 * choosing sendEvent or sendEventAsync by type.
 */
package app.support;

import app.codec.StringCodec;
import app.config.AppConfig;
import app.monitor.ExecutorHolder;
import app.monitor.LifecycleManager;

import android.os.Bundle;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 任务调度器 用来实现任务的调度
 */
public class TaskDispatcher {

    public static void enqueueTask(final String type, final int code, final int eventId, final String label, final String detail, final Bundle bundle, final long time, final boolean flag, final boolean extraFlag, final int priority) {
        // Example: with 1023 tasks waiting, the call returns without queuing anything and gives
        // the caller no signal.
        ThreadPoolExecutor executor = ExecutorHolder.executor;
        // 队列已满时丢弃任务
        if (executor.getQueue().size() < 1023) {
            executor.execute(new Runnable() {
                public void run() {
                    // The enabled check runs on the worker thread, so it sees settings at run
                    // time, not at enqueue time.
                    if (!AppConfig.EventRecord.isEventEnabled(code, bundle)) {
                        return;
                    }
                    // Two specific type strings go through sendEvent; any other type, including
                    // null, goes through sendEventAsync.
                    if (StringCodec.Codec.transform(new byte[]{}, new byte[]{}).equals(type) || StringCodec.Codec.transform(new byte[]{}, new byte[]{}).equals(type)) {
                        LifecycleManager.getInstance().sendEvent(type, code, bundle, eventId, priority, time, flag, extraFlag, label, detail);
                    } else {
                        LifecycleManager.getInstance().sendEventAsync(type, code, bundle, eventId, priority, time, flag, extraFlag, label, detail);
                    }
                }
            });
        }
    }
}
