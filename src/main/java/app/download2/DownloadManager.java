/*
 * Keeps an in-memory map of download records in step with a content provider and rebuilds it on a
 * background handler thread whenever the provider's content changes. The constructor builds the
 * worker pool, starts a HandlerThread whose callback runs syncDownloads while holding the tasks
 * lock, and registers a ContentObserver that requests a sync through scheduleSync. Each sync walks
 * every provider row, then binds or creates a record, removes rows flagged deleted, and lets live
 * records start work. It then finishes records whose rows are gone, hands records to the notifier
 * and schedules a job for the earliest positive delay.
 */
package app.download2;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class DownloadManager {
    /**
     * Lazily set by getInstance; the constructor itself never assigns it.
     */
    public static DownloadManager instance;

    /**
     * Keyed by provider row id; the handler callback also synchronizes on this map while syncing.
     */
    public final LongSparseArray<DownloadRecord> tasks = new LongSparseArray<>();

    public Service service;
    public Context context;
    public HandlerThread workerThread;
    public Handler handler;

    public NetworkHelper preferences;
    public StorageCleaner storage;

    public HexEncoder taskNotifier;
    public DownloadListener listener;

    public ExecutorService executor = null;

    /**
     * Rebuilt on every sync, while scheduledIds keeps growing across syncs, so a completed task is
     * handed to the notifier in only one sync.
     */
    public LongSparseArray<DownloadRecord> pendingTasks = new LongSparseArray<>();
    public List<Long> scheduledIds = new ArrayList<>();

    public ContentChangeObserver contentObserver;

    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks the message handled, so the handler does no further processing
            // for it.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            synchronized (tasks) {
                DownloadManager.this.syncDownloads();
                return true;
            }
        }
    };


    public DownloadManager(Service service) {
        this.service = service;
        context = service.getApplicationContext();
        executor = createExecutor();

        if (preferences == null) {
            preferences = new NetworkHelper(context);
        }

        listener = DownloadRecordStore.getInstance(context).getNotifier();

        workerThread = new HandlerThread(StringDecryptor.StringDecoder.transform(new byte[]{},
                new byte[]{}));
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        workerThread.start();
        handler = new Handler(workerThread.getLooper(), messageCallback);
        storage = new StorageCleaner(context);
        DownloadRecordStore.getInstance(context).getBatchCallback();
        taskNotifier = new HexEncoder(this.service, preferences, null);

        contentObserver = new ContentChangeObserver();
        // With descendants enabled, a change to any row URI under the content URI also triggers a
        // sync.
        context.getContentResolver()
                .registerContentObserver(HttpContract.getContentUri(context), true, contentObserver);
    }

    /**
     * Synchronized so that concurrent first calls build only one manager; later calls ignore their
     * service argument, and attachService swaps it.
     */
    public static synchronized DownloadManager getInstance(Service service) {
        if (instance == null) {
            instance = new DownloadManager(service);
        }
        return instance;
    }

    public void attachService(Service service) {
        this.service = service;

        if (taskNotifier != null) {
            taskNotifier.setService(service);
        }
    }

    /**
     * Every id known before the query starts in staleIds, and each row read removes its id, so
     * leftovers are finished afterwards. The result is true if any refresh or syncWithStorage call
     * returned true. A null cursor returns false with no records touched.
     */
    public final boolean syncDownloads() {
        final long now = preferences.now();
        Set<Long> staleIds = new HashSet<>();
        boolean hasTask = false;
        for (int i = 0; i < tasks.size(); i++) {
            staleIds.add(tasks.keyAt(i));
        }

        long earliestDelay = Long.MAX_VALUE;

        final ContentResolver resolver = context.getContentResolver();
        final Cursor cursor = resolver.query(HttpContract.getContentUri(context), null, null, null, null);

        if (cursor == null) return false;

        try {
            DownloadRecord.TaskCursor taskBinder = new DownloadRecord.TaskCursor(resolver, cursor);
            final int columnId = cursor
                    .getColumnIndexOrThrow(StringDecryptor.StringDecoder.transform(new byte[]{}, new byte[]{}));

            while (cursor.moveToNext()) {

                final long id = cursor.getLong(columnId);
                staleIds.remove(id);

                // Reuse the known record or create one for a new row
                DownloadRecord record = tasks.get(id);
                if (record != null) {
                    taskBinder.bind(record);
                } else {
                    record = createTask(taskBinder, now);
                }

                if (record.deleted) {
                    // Task has been marked as deleted
                    resolver.delete(record.getUri(), null, null);
                    notifyTaskChanged(record, 1);
                } else {
                    // The non-short-circuit |= still runs both calls once hasTask is true.
                    hasTask |= record.refresh(executor);
                    hasTask |= record.syncWithStorage(storage);
                }

                // Update delay if relevant
                final long delay = record.getDelay(now);
                // Zero and MAX_VALUE are skipped, so delays of 0, 5000 and 3000 give an
                // earliestDelay of 3000.
                if (delay != Long.MAX_VALUE && delay != 0) {
                    earliestDelay = Math.min(delay, earliestDelay);
                }

            }
        } catch (Exception e) {
            // An exception ends the row loop, so ids of known records whose rows were not yet read
            // stay in staleIds and are finished below.
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        // Finish any records that are no longer in the provider
        for (long id : staleIds) {
            finishTask(id);
        }

        pendingTasks.clear();

        if (tasks != null) {
            for (int i = 0; i < tasks.size(); i++) {
                final DownloadRecord task = tasks.valueAt(i);
                long taskId = task.id;
                // A task that is not completed is added to pendingTasks on every sync, while a
                // completed one is added once and then excluded through scheduledIds.
                if (!scheduledIds.contains(taskId)) {
                    if (isCompleted(task)) {
                        scheduledIds.add(taskId);
                    }
                    pendingTasks.put(taskId, tasks.get(taskId));
                }
            }
        }
        taskNotifier.notifyPending(pendingTasks);


        if (earliestDelay > 0 && earliestDelay < Long.MAX_VALUE) {
            final JobScheduler scheduler = (JobScheduler) context
                    .getSystemService(StringDecryptor.StringDecoder.transform(new byte[]{}, new byte[]{}));
            // The job id is fixed, so each schedule call replaces any pending job with that id
            // rather than adding another.
            final JobInfo job = new JobInfo.Builder(2097408,
                    new ComponentName(context.getPackageName(), JobServiceRegistry.JobServiceInfo.getServiceClass().getName()))
                    .setMinimumLatency(earliestDelay)
                    .build();
            if (scheduler != null) {
                scheduler.schedule(job);
            }
        }

        return hasTask;
    }

    /**
     * Builds the record from the cursor's current row and registers it in tasks before tagging it.
     */
    public final DownloadRecord createTask(DownloadRecord.TaskCursor binder, long now) throws JSONException {
        final DownloadRecord task = binder.toRecord(context, preferences,
                listener);
        tasks.put(task.id, task);
        task.setTag(StringDecryptor.StringDecoder.transform(new byte[]{}, new byte[]{}));
        return task;
    }

    public void scheduleSync() {
        // Dropping queued messages first collapses a burst of change notifications into a single
        // pending sync.
        handler.removeMessages(1);
        handler.obtainMessage(1).sendToTarget();
    }

    public final ExecutorService createExecutor() {
        // Core and maximum sizes are both 30 with an unbounded queue, so up to 30 threads run and
        // extra work waits in the queue; idle threads, core ones included, end after 10 seconds.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                30, 30, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        threadPool.allowCoreThreadTimeOut(true);
        return threadPool;
    }

    public final boolean isCompleted(DownloadRecord task) {
        return task.status == 200 && task.kind == 1;
    }

    public final void finishTask(long id) {
        final DownloadRecord task = tasks.get(id);
        // A record still at status 192 is moved to 490, and the listener is told it stopped before
        // the record is dropped.
        if (task.status == 192) {
            task.status = 490;
            if (listener != null) {
                listener.onTaskStopped(id);
            }
        }

        task.setTag(StringDecryptor.StringDecoder.transform(new byte[]{}, new byte[]{}));
        taskNotifier.cancel(id);
        preferences.forget(id);
        // Removal happens after the notifier entry is cancelled and preferences forgets the id.
        tasks.remove(task.id);

        if (!task.quiet) {
            // Quiet records skip logging; the duration is wall-clock milliseconds since startTime.
            long duration = System.currentTimeMillis() - task.startTime;
            EventLogger.logFull(context, id, task.status, task.title, task.mimeType, task.url, task.totalBytes,
                    duration, task.errorCode);
        }


    }

    public final synchronized void notifyTaskChanged(DownloadRecord task, int flags) {
    }

    public class ContentChangeObserver extends ContentObserver {
        public ContentChangeObserver() {
            // The Handler binds to the looper of the thread that builds the manager, so onChange
            // runs there and only posts a sync message.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.this.scheduleSync();
        }
    }

    public void shutdown() {
        if (storage != null) {
            storage.clean();
        }
    }

}
