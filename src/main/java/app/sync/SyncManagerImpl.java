/*
 * Resolves the install channel, either PAID or ORGANIC, and delivers it to waiting callbacks.
 * query queues a callback and reads the channel saved in preferences through getClient, falling
 * back to getStatusCode. On a known code it sets the sync flag, reports the elapsed time once and
 * drains the queue in order. On an unknown code it posts a delayed message that reruns query on
 * the main looper until a code resolves. Preference reads and writes share one ReentrantLock, and
 * the callback list is guarded by its own monitor.
 */
package app.sync;

import app.codec.StringCodec.Codec;

import app.crash.CrashModule;

import app.identity.SdkFacade;

import app.init.AttributionChannel;

import app.registrant.ComponentProvider;

import app.report2.ReportPayload;
import app.report2.ReportPayloadLite;

import app.runtime.RuntimeInfo;

import app.util.AppConfig;
import app.util.FileNameUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.corelab.fornax.Fornax;

public final class SyncManagerImpl implements SyncManager {
    /**
     * Guards each read and write of the sync flag and saved status. The callback list is
     * synchronized on itself instead.
     */
    public static final ReentrantLock lock;
    /**
     * LazyKt.lazy defaults to synchronized mode, so PendingQueueInit builds the list only once.
     */
    public static final Lazy pendingQueue;
    /**
     * Bound to the main looper, so retries posted here run query on the main thread.
     */
    public static final Handler handler;
    public static final String prefsName;
    public static final String syncFlagKey;
    public static final String statusKey;
    public static final String notifyKey;
    public static final String enabledKey;
    /**
     * Elapsed-realtime value of the first query made while unsynced. It stays null until then and
     * is never reset here.
     */
    public static Long startTime;
    public static final SyncManagerImpl instance;

    @SuppressLint("RestrictedApi")
    public final void reportSyncDuration(AttributionChannel status) {
        final long endTime = getElapsedRealtime();
        final long duration;
        if (startTime != null) {
            // Milliseconds since startTime. For example, a start of 10000 and an end of 10750 give
            // 750, which is cast to int and sent as the sample rate, with the status code sent as
            // the device id.
            duration = endTime - startTime;
            new ReportPayloadLite()
                    .setCampaign(Codec.delegate(new byte[]{}, new byte[]{})).setSampleRate((int)duration).setDeviceId(String.valueOf(status.getCode())).build().send();
        } else {
            // Reached only if no query has set startTime yet.
            throw new IllegalStateException(Codec.delegate(new byte[]{}, new byte[]{}));
        }
    }

    public final AttributionChannel getCachedStatus(Context context) {
        // Returns ORGANIC whenever CrashModule reports enabled for the context. Otherwise it
        // returns null, so resolution continues.
        return CrashModule.instance.isEnabled(context) ? AttributionChannel.ORGANIC : null;
    }

    @Override
    public AttributionChannel getClient(Context context) {
        AttributionChannel channel = null;
        Lock lockRef = lock;
        lockRef.lock();
        try {
            // A missing value reads as -1. Any stored code other than ORGANIC's or PAID's leaves
            // channel null.
            int savedStatus = AppConfig.of(prefsName).getInt(statusKey, -1);
            if (savedStatus == AttributionChannel.ORGANIC.getCode()) {
                channel = AttributionChannel.ORGANIC;
            } else if (savedStatus == AttributionChannel.PAID.getCode()) {
                channel = AttributionChannel.PAID;
            }

        } finally {
            lockRef.unlock();
        }

        return channel;
    }

    @Override
    public int getStatusCode(Context context) {
        // Resolution order is the CrashModule shortcut first. Then, only while SdkFacade reports a
        // first run, the current component status is used, or the runtime channel code. Otherwise
        // the result is -1.
        AttributionChannel cachedStatus = getCachedStatus(context);
        Integer code = cachedStatus != null ? cachedStatus.getCode() : null;
        if (code == null) {
            if (isEnabled()) {
                AttributionChannel currentStatus = getCurrentStatus();
                if (currentStatus == AttributionChannel.PAID) {
                    code = AttributionChannel.PAID.getCode();
                } else {
                    // When the current component is not PAID, RuntimeInfo's channel code is
                    // returned as is.
                    code = RuntimeInfo.getChannelCode();
                    if (code != AttributionChannel.PAID.getCode()) {
                        AttributionChannel.ORGANIC.getCode();
                    }
                }
            } else {
                code = -1;
            }
        }

        return code;
    }

    public final AttributionChannel getCurrentStatus() {
        return ComponentProvider.accessor2.getInstance().getComponent();
    }

    public final boolean isEnabled() {
        return SdkFacade.isFirstRun();
    }

    @Override
    public void saveStatus(Context context, AttributionChannel status) {
        Lock lockRef = lock;
        lockRef.lock();

        try {
            AppConfig config = AppConfig.of(prefsName);
            // Stores only the numeric code, which getClient maps back to an enum value.
            config.putInt(statusKey, status.getCode());
        } finally {
            lockRef.unlock();
        }

    }

    @Override
    public void reportStatus(Context context, AttributionChannel status) {
        // Sends one event carrying the given status code and the current component status, or null
        // if there is none. It also carries the CrashModule flag, the first-run flag and the
        // runtime channel code, each as a string.
        String statusCode = String.valueOf(status.getCode());
        AttributionChannel currentStatus = getCurrentStatus();
        (new ReportPayload()).setCampaign(Codec.delegate(new byte[]{}, new byte[]{})).setSourceId(statusCode).setEventName(currentStatus == null ? null : Integer.valueOf(currentStatus.getCode()).toString()).setDeviceId(String.valueOf(Fornax.JJJL.j11ijIJi())).setLabel(String.valueOf(CrashModule.instance.isEnabled(context))).setCategory(String.valueOf(isEnabled())).setPageTitle(String.valueOf(RuntimeInfo.getChannelCode())).build().send();
    }

    @Override
    public void query(final Context context, Function1<? super AttributionChannel, Unit> callback) {
        // Only the first query while unsynced starts the timer; later calls keep the original
        // start.
        if (!this.isSynced() && startTime == null) {
            startTime = this.getElapsedRealtime();
        }

        synchronized(this.getPendingQueue()) {
            // A null callback, as passed by the retry handler, only re-checks the status without
            // queuing anything.
            if (callback != null) {
                ((List) instance.getPendingQueue()).add(callback);
            }
        }

        AttributionChannel client = this.getClient(context);
        // A channel saved in preferences wins. The computed code is used only when getClient finds
        // none.
        Integer status = client != null ? client.getCode() : null;
        if (status == null) {
            status = this.getStatusCode(context);
        }

        // Both known-code branches do the same work. The first resolution sets the sync flag and
        // reports the duration once. Then every queued callback, including those queued by earlier
        // unresolved calls, receives the channel.
        if (status != null && status == AttributionChannel.PAID.getCode()) {
            if (!this.isSynced()) {
                this.markSynced();
                reportSyncDuration(AttributionChannel.PAID);
            }

            synchronized(this.getPendingQueue()) {
                Iterator<Function1<AttributionChannel, Unit>> iterator = instance.getPendingQueue().iterator();

                while(iterator.hasNext()) {
                    Function1<AttributionChannel, Unit> pending = iterator.next();
                    pending.invoke(AttributionChannel.PAID);
                    // Removing through the iterator empties the queue, so each callback runs at
                    // most once.
                    iterator.remove();
                }
            }
        } else if (status != null && status == AttributionChannel.ORGANIC.getCode()) {
            if (!this.isSynced()) {
                this.markSynced();
                reportSyncDuration(AttributionChannel.ORGANIC);
            }

            synchronized(this.getPendingQueue()) {
                Iterator<Function1<AttributionChannel, Unit>> iterator = instance.getPendingQueue().iterator();

                while(iterator.hasNext()) {
                    Function1<AttributionChannel, Unit> pending = iterator.next();
                    pending.invoke(AttributionChannel.ORGANIC);
                    iterator.remove();
                }
            }
        } else {
            // 状态未知时延迟重试
            handler.sendEmptyMessageDelayed(100, 500L);
        }

    }

    /**
     * Message 100 is the 500 ms retry that query posts when no code resolves, and it reruns query
     * without a new callback. Returning true marks every message as handled.
     */
    public static final boolean handleRetryMessage(Message message) {
        if (message.what == 100) {
            instance.query(FileNameUtils.getContext(), null);
        }

        return true;
    }

    public final boolean isSynced() {
        Lock lockRef = lock;
        lockRef.lock();

        boolean synced;
        try {
            // The flag defaults to false, so a fresh install counts as unsynced.
            synced = AppConfig.of(prefsName).getBoolean(syncFlagKey, false);
        } finally {
            lockRef.unlock();
        }

        return synced;
    }

    public final void markSynced() {
        Lock lockRef = lock;
        lockRef.lock();

        try {
            AppConfig config = AppConfig.of(prefsName);
            config.putBoolean(syncFlagKey, true);
        } finally {
            lockRef.unlock();
        }

    }

    public final long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public final List<Function1<AttributionChannel, Unit>> getPendingQueue() {
        // The first call runs PendingQueueInit to create the list.
        return (List)pendingQueue.getValue();
    }

    static {
        SyncManagerImpl manager = new SyncManagerImpl();
        instance = manager;
        lock = new ReentrantLock();
        // The method reference adapts handleRetryMessage to Handler.Callback.
        handler = new Handler(Looper.getMainLooper(), (Handler.Callback)SyncManagerImpl::handleRetryMessage);
        pendingQueue = LazyKt.lazy(PendingQueueInit.instance);
        // The preference file name and keys are produced by the codec when the class loads.
        prefsName = Codec.delegate(new byte[]{}, new byte[]{});
        syncFlagKey = Codec.delegate(new byte[]{}, new byte[]{});
        statusKey = Codec.delegate(new byte[]{}, new byte[]{});
        notifyKey = Codec.delegate(new byte[]{}, new byte[]{});
        enabledKey = Codec.delegate(new byte[]{}, new byte[]{});
    }
}
