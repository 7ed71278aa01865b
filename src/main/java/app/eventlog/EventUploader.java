/*
 * Buffers analytics events per channel and uploads them in batches of up to 100, writing them to a
 * local file store instead when the network is down or an upload fails. Producers call
 * enqueueEvent or reportKeyEvent, which post messages to a handler on a dedicated thread; that
 * handler serializes buffer changes, persisting, batching and heartbeat timing. Batching merges
 * the in-memory buffer with events loaded from the channel's store, then startUpload sends the
 * batches on a shared executor, guarded by the flushing flag so only one upload runs at a time.
 * Events from failed batches go to pendingEvents and are appended back to the store shortly after.
 */
package app.eventlog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.analytics6.EventCounter;
import app.analytics6.EventReporter;
import app.analytics6.ReflectiveProvider;
import app.analytics6.Tracker;
import app.constants.ProviderFactory;
import app.identity.SdkFacade;
import app.monitor.ExecutorHolder;
import app.monitor.LifecycleManager;
import app.netinfo.NetworkUtils;
import app.network3.RequestExecutor;
import app.network3.Result;
import app.runtime.RuntimeInfo;
import app.support.BundleUtils;
import app.support.ContextInfoProvider;
import app.support.ObjectFileStore;
import app.support.ServiceLocator;
import app.support.SessionStore;
import simplify.NotificationGroups;
import simplify.UploadRequestBody;
import simplify.UploadRequestConfig;

import app.cache.CacheItemA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventUploader extends ProviderFields {
    /**
     * Set before an upload is handed to the executor and cleared by the upload callback on either
     * outcome; while it is set, flush triggers return early and startUpload rejects a second run.
     */
    public AtomicBoolean flushing = new AtomicBoolean(false);
    /**
     * Static, so one timestamp is shared by every uploader instance; scheduleNextCheck stamps it
     * and reportHeartbeat measures the gap since.
     */
    public static long lastResumeTime;
    /**
     * Events received on the handler thread that are not yet persisted or batched; capped at 1000
     * by dropping the oldest.
     */
    public final List<CacheItemA> eventBuffer = Collections.synchronizedList(new ArrayList<>());
    /**
     * Reused list filled by splitIntoBatches and cleared by the upload callback once the upload
     * run ends.
     */
    public final List<List<CacheItemA>> batches = Collections.synchronizedList(new ArrayList<>());
    /**
     * Events from batches that were never sent successfully, written to the store by
     * clearPendingEvents after a 200 ms delay.
     */
    public final List<CacheItemA> pendingEvents = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bundle keys for the event, its flush type and the trigger name carried by handler messages.
     */
    public final String eventLogKey = "b_event_log";
    public final String flushTypeKey = "b_flush_type";
    public final String eventTriggerKey = "b_event_trigger";
    /**
     * Bound to this channel's HandlerThread; the scheduling methods post to it, so it must be set
     * before any of them runs.
     */
    public Handler handler;

    /**
     * Called once when an upload run stops: with errorType 0 after index 0 succeeds, or with the
     * failing error and the index of the batch that failed.
     */
    public interface UploadCallback {
        void onComplete(int errorType, int batchIndex);
    }

    /**
     * getChannelName is called here, from the superclass constructor, so overrides must not rely
     * on subclass fields. HandlerThread.start must come before getLooper, which waits until the
     * looper exists.
     */
    public EventUploader() {
        HandlerThread thread = new HandlerThread(getChannelName());
        thread.start();
        Looper looper = thread.getLooper();
        initHandler(looper);
        EventCounter.init(SdkFacade.getContext(), looper);
    }

    /**
     * Uploads from the highest batch index down to 0 on the shared executor and returns at once.
     * On a failure at index k, batches 0..k were never sent and move to pendingEvents, while
     * higher indexes already went out. Example: with 3 batches, a failure at index 1 requeues
     * batches 0 and 1.
     */
    public void startUpload(final List<List<CacheItemA>> batchList, final ReflectiveProvider provider, final int flushType) {
        // Rejects an overlapping upload, reporting code 32.
        if (flushing.get()) {
            EventReporter.reportCode(32);
            return;
        }
        flushing.set(true);
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                uploadBatch(batchList, batchList.size()-1, provider, flushType, new UploadCallback() {
                    @Override
                    public void onComplete(int errorType, int batchIndex) {
                        if (errorType == 0) {
                            // Emptying the list lets the next splitIntoBatches start from an empty
                            // batch list.
                            batchList.clear();
                            flushing.set(false);
                        } else {
                            for (int i = 0; i <= batchIndex; i++) {
                                pendingEvents.addAll(batchList.get(i));
                            }
                            batchList.clear();
                            flushing.set(false);
                            // Posts message 10 so clearPendingEvents writes the requeued events to
                            // the store on the handler thread.
                            scheduleDelayedSend();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends batchList[batchIndex] in one request, then on success recurses to batchIndex - 1, so
     * the recursion depth equals the batch count.
     */
    public final void uploadBatch(final List<List<CacheItemA>> batchList, final int batchIndex, final ReflectiveProvider provider, final int flushType, final UploadCallback callback) {
        final List<CacheItemA> batch = batchList.get(batchIndex);
        if (batch == null || batch.size() <= 0) {
            return;
        }
        long start = 0L;
        // Timing is measured only in test mode, for channel type 0, and while SessionStore counts
        // fewer than 3 attempts; otherwise start stays 0 and no timing is reported.
        if (SdkFacade.isTestMode() && getChannelType() == 0 && SessionStore.getUploadAttempts() < 3) {
            start = System.currentTimeMillis();
        }
        NotificationGroups notificationGroups = new NotificationGroups(batch, null, ContextInfoProvider.getContextInfo(SdkFacade.getContext()),0);
        Context context = SdkFacade.getContext();
        UploadRequestConfig config = new UploadRequestConfig(context, provider, notificationGroups, flushType);
        RequestExecutor<Integer> requestExecutor = new RequestExecutor<Integer>(
                context,
                config,
                new UploadRequestBody(context, notificationGroups),
                false,
                null,
                "alex"
                );
        // Runs synchronously on the executor thread; errorType 0 means success.
        Result<Integer> result = requestExecutor.execute3();
        final int errorType = result.errorType;
        boolean success = (errorType == 0);
        BundleUtils.recordEvent(errorType, config.getUrl());
        if (!success) {
            if (SdkFacade.isTestMode() && getChannelType() == 0 && SessionStore.getUploadAttempts() < 3) {
                long end = System.currentTimeMillis();
                reportEventRequest(config.getUrl(), "fail", end - start);
                SessionStore.incrementUploadAttempts();
            }
            // A failure reports code 5 with the request's error type under result_code_l, then
            // ends the run through the callback.
            Bundle bundle = new Bundle();
            bundle.putInt("result_code_l", result.errorType);
            EventReporter.reportCodeWithBundle(5, bundle);
            callback.onComplete(errorType, batchIndex);
        } else {
            if (SdkFacade.isTestMode() && getChannelType() == 0 && SessionStore.getUploadAttempts() < 3) {
                long end = System.currentTimeMillis();
                reportEventRequest(config.getUrl(), "success", end - start);
                SessionStore.incrementUploadAttempts();
            }
            // Moves to the next lower index; index 0 is the last batch sent and ends the run.
            if (batchIndex > 0) {
                uploadBatch(batchList, batchIndex - 1, provider, flushType, callback);
            } else {
                callback.onComplete(errorType, batchIndex);
            }
        }
    }

    /**
     * Message codes: 1 buffers an event, 2 persists the buffer, 3 batches and uploads, 5 resets
     * the session time, 10 persists failed events, 11 handles an upload trigger, 12 counts a key
     * event, 15 runs the heartbeat. Other codes are ignored.
     */
    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        handleEventLogMessage(msg);
                        break;
                    case 2:
                        clearSentEvents();
                        break;
                    case 3:
                        // Batching waits until LifecycleManager has started; before that the
                        // message is dropped, not retried.
                        if (!LifecycleManager.getInstance().isStarted()) {
                            return;
                        }
                        splitIntoBatches(msg.getData());
                        break;
                    case 5:
                        resetSession();
                        break;
                    case 10:
                        clearPendingEvents();
                        break;
                    case 11:
                        handleUploadTrigger(msg);
                        break;
                    case 12:
                        handleKeyEvent(msg.getData());
                        break;
                    case 15:
                        reportHeartbeat();
                        break;
                }
            }
        };
    }

    /**
     * Buffers the event, then picks a flush path. Immediate events upload after 500 ms when online
     * and are persisted after 1 s when offline; other flush types are only persisted. Nothing is
     * scheduled while an upload is running.
     */
    public final void handleEventLogMessage(Message msg) {
        CacheItemA event = (CacheItemA) msg.getData().getSerializable(eventLogKey);
        int flushType = msg.getData().getInt(flushTypeKey);
        if (event != null) {
            // At 1000 events the oldest is removed first, so the buffer never grows past 1000.
            if (eventBuffer.size() >= 1000) {
                eventBuffer.remove(0);
            }
            eventBuffer.add(event);
        }
        // The event stays buffered even when no flush can be scheduled yet.
        if (Tracker.hasNoLifecycleClass("event log")) {
            return;
        }
        if (LifecycleManager.getInstance() == null) {
            return;
        }
        if (flushType == ProviderFactory.NetworkConfig.IMMEDIATE.ordinal()) {
            if (flushing.get()) {
                return;
            }
            if (NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
                scheduleTriggeredFlush("dot");
            } else {
                scheduleFlush();
            }
        } else if (!flushing.get()) {
            scheduleFlush();
        }
    }

    /**
     * Merges buffered and stored events into batches of 100, with the last batch holding the
     * remainder. Example: 250 events give ceil(2.5) = 3 batches of 100, 100 and 50. With no
     * events, no batch is made and no upload starts.
     */
    public final void splitIntoBatches(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        List<CacheItemA> sourceEvents = new ArrayList<>();
        // Buffered events come first, so they land in the low-index batches, which are uploaded
        // last.
        sourceEvents.addAll(eventBuffer);
        List<CacheItemA> storedEvents = ObjectFileStore.loadAList(getConfigKey());
        sourceEvents.addAll(storedEvents);
        int totalBatches = Double.valueOf(Math.ceil((1.0 * sourceEvents.size()) / 100)).intValue();
        for (int i = 0; i < totalBatches; i++) {
            if (i + 1 == totalBatches) {
                List<CacheItemA> lastBatch = new ArrayList<>();
                for (int j = i * 100; j < sourceEvents.size(); j++) {
                    lastBatch.add(sourceEvents.get(j));
                }
                batches.add(lastBatch);
            } else {
                List<CacheItemA> batch = new ArrayList<>();
                for (int j = i * 100; j < (i + 1) * 100; j++) {
                    batch.add(sourceEvents.get(j));
                }
                batches.add(batch);
            }
        }
        sourceEvents.clear();
        // From here the buffer's events live only in batches and, after a failure, in
        // pendingEvents.
        eventBuffer.clear();
        if (batches != null && batches.size() > 0) {
            startUpload(batches, LifecycleManager.getInstance().getConfig(), getChannelType());
        }
    }

    /**
     * Requests an EventCounter flush when more than 30 minutes (1800000 ms) have passed since the
     * last active time, or when the difference is negative, as after the clock is moved back.
     */
    public final void checkSessionExpiry() {
        long elapsed = System.currentTimeMillis() - SessionStore.getLastActiveTime();
        if (elapsed > 1800000L || elapsed < 0L) {
            EventCounter.scheduleFlush();
        }
    }

    /**
     * Stamps the session start with the current time; it runs on message 5, which
     * scheduleFlushTimer sends 5 minutes out and cancelFlushTimer removes.
     */
    public final void resetSession() {
        SessionStore.resetSessionTime(System.currentTimeMillis());
    }

    public void cancelFlushTimer() {
        handler.removeMessages(5);
    }

    public void scheduleFlushTimer() {
        // Removing first keeps only one message 5 pending, so each call restarts the 5-minute
        // countdown.
        handler.removeMessages(5);
        Message flushMsg = handler.obtainMessage();
        flushMsg.what = 5;
        handler.sendMessageDelayed(flushMsg, 300000L);
    }

    /**
     * Only the latest trigger survives: a pending message 11 is removed before the new one is sent
     * after delay ms.
     */
    public void scheduleTriggerFlush(String eventName, long delay) {
        Message triggerMessage = handler.obtainMessage();
        triggerMessage.what = 11;
        handler.removeMessages(11);
        Bundle extras = new Bundle();
        extras.putString(eventTriggerKey, eventName);
        triggerMessage.setData(extras);
        handler.sendMessageDelayed(triggerMessage, delay);
    }

    /**
     * Ignored while an upload runs; online it batches and uploads after 500 ms, offline it
     * persists the buffer after 1 s.
     */
    public final void handleUploadTrigger(Message msg) {
        if (flushing.get()) {
            return;
        }
        if (NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
            scheduleTriggeredFlush(msg.getData().getString(eventTriggerKey));
        } else {
            scheduleFlush();
        }
    }

    /**
     * Adds the gap since lastResumeTime to the stored total and tracks an alive event, but only
     * when the gap is positive and under 30 minutes. Example: a 15000 ms gap on a stored 60000 ms
     * total reports duration 15000 and total 75000. The next check is scheduled either way.
     */
    public final void reportHeartbeat() {
        long delta = System.currentTimeMillis() - lastResumeTime;
        long interval = 1800000L;
        if (delta > 0L && delta < interval) {
            long totalDuration = SessionStore.getTotalDuration() + delta;
            SessionStore.setTotalDuration(totalDuration);
            Bundle bundle = new Bundle();
            bundle.putString("action_s", "alive");
            bundle.putString("name_s", "heartbeat");
            // origin_type_l is added only in debug mode.
            if (SdkFacade.isDebugMode()) {
                bundle.putInt("origin_type_l", RuntimeInfo.getOriginType());
            }
            bundle.putLong("duration_l", delta);
            bundle.putLong("total_duration_l", totalDuration);
            EventReporter.getInstance().trackEvent(67301493, bundle);
        }
        scheduleNextCheck();
    }

    /**
     * Stamps lastResumeTime, then picks the heartbeat delay from the stored total by testing
     * ServiceLocator's short, medium and long predicates in that order; the first match wins, and
     * 20 minutes is the fallback.
     */
    public void scheduleNextCheck() {
        lastResumeTime = System.currentTimeMillis();
        long sessionDuration = SessionStore.getTotalDuration();
        if (ServiceLocator.isShortInterval(sessionDuration)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 15000L); // 15 seconds
        } else if (ServiceLocator.isMediumInterval(sessionDuration)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 60000L); // 60 seconds
        } else if (ServiceLocator.isLongInterval(sessionDuration)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 300000L); // 5 minutes
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(15), 1200000L); // 20 minutes
        }
    }

    /**
     * Appends the buffer to this channel's store and clears it only when the append reports
     * success, so a failed write keeps the events in memory.
     */
    public final void clearSentEvents() {
        if (ObjectFileStore.appendAList(eventBuffer, getConfigKey())) {
            eventBuffer.clear();
        }
    }

    /**
     * Works like clearSentEvents, but for events from batches that failed to upload.
     */
    public final void clearPendingEvents() {
        if (ObjectFileStore.appendAList(pendingEvents, getConfigKey())) {
            pendingEvents.clear();
        }
    }

    /**
     * Tracks one timed request with its URL, status and duration in milliseconds; uploadBatch
     * calls it in test mode.
     */
    public final void reportEventRequest(String url, String status, long duration) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "event_request");
        bundle.putLong("duration_l", duration);
        bundle.putString("status_s", status);
        bundle.putString("url_s", url);
        EventReporter.getInstance().trackEvent(84058485, bundle);
    }

    /**
     * Reads the event name stored under b_k_e_n by reportKeyEvent.
     */
    public final void handleKeyEvent(Bundle bundle) {
        EventCounter.recordEvent(bundle.getString("b_k_e_n"));
    }

    /**
     * Callable from any thread: the event is serialized into the message bundle and handled by
     * handleEventLogMessage on the handler thread.
     */
    public final void enqueueEvent(CacheItemA event, int flushType) {
        Message message = handler.obtainMessage();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(eventLogKey, event);
        bundle.putInt(flushTypeKey, flushType);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public final void reportKeyEvent(String eventName) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("b_k_e_n", eventName);
        message.what = 12;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * A pending message 2 is replaced, so a burst of events is persisted once, 1 s after the last
     * one.
     */
    public final void scheduleFlush() {
        Message flushMsg = handler.obtainMessage();
        flushMsg.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(flushMsg, 1000L);
    }

    /**
     * Replaces a pending message 3 like scheduleFlush does, but fires after 500 ms and batches and
     * uploads instead of persisting.
     */
    public final void scheduleTriggeredFlush(String action) {
        handler.removeMessages(3);
        Message triggerMsg = handler.obtainMessage();
        triggerMsg.what = 3;
        handler.sendMessageDelayed(triggerMsg, 500L);
    }

    /**
     * Replaces a pending message 10, which persists pendingEvents after 200 ms; the upload
     * callback calls this from the executor thread.
     */
    public final void scheduleDelayedSend() {
        Message delayMsg = handler.obtainMessage();
        delayMsg.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(delayMsg, 200L);
    }

    /** Drops the callbacks and messages posted with this token. */
    public void removeTask(String token) {
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * Runs the task on this channel's handler thread and returns Handler.post's result, which is
     * false when the looper is quitting.
     */
    public boolean postTask(Runnable task) {
        return handler.post(task);
    }
}
