/*
 * Schedules input tasks by timestamp and turns the ones due at the playback position into output
 * buffers. Callers borrow one task at a time from a fixed pool through dequeueInputBuffer, fill
 * it, and hand it back through queueInputBuffer, which orders it in pendingQueue.
 * dequeueOutputBuffer drains tasks whose time is at or before positionUs, asking subclasses
 * through prepareTask, hasSeekMap and createSeekMap whether each task yields content. Tasks and
 * buffers are reused: both pools are filled in the constructor and refilled by recycleTask and
 * recycleBuffer.
 */
package app.taskqueue;

import media.DownloadListener;
import media.DownloadUris;
import media.FileNameUtils;
import media.SeekMap;
import media.ServiceLocator;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import app.common.Assertions;
import app.util.Util;

public abstract class AbstractTaskQueue implements ServiceLocator {
    /**
     * Pool of idle tasks; the constructor creates ten, and nothing else in this class allocates
     * more.
     */
    public final ArrayDeque<SampleTask> freeTasks = new ArrayDeque<>();
    /**
     * Idle output buffers; two are created, and a released CallbackBuffer comes back here through
     * recycleBuffer.
     */
    public final ArrayDeque<DownloadListener> freeBuffers;
    public final PriorityQueue<SampleTask> pendingQueue;
    /**
     * Task currently lent to the caller, or null; only one may be out at a time.
     */
    public SampleTask currentTask;
    /**
     * Insertion counter stamped into each queued task so equal timestamps keep arrival order;
     * flush resets it to 0.
     */
    public long sequence;
    public long positionUs;

    public AbstractTaskQueue() {
        for (int i = 0; i < 10; i++) {
            freeTasks.add(new SampleTask());
        }
        freeBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // The method reference becomes the buffer's release callback, so onReleased clears the
            // buffer and returns it to freeBuffers.
            freeBuffers.add(new CallbackBuffer(this::recycleBuffer));
        }
        pendingQueue = new PriorityQueue<>();
    }

    public void recycleBuffer(DownloadListener buffer) {
        buffer.clear();
        freeBuffers.add(buffer);
    }

    public final void recycleTask(SampleTask task) {
        task.clear();
        freeTasks.add(task);
    }

    @Override
    public void queueInputBuffer(DownloadUris buffer) throws FileNameUtils {
        // Only the task handed out by the last dequeueInputBuffer may be queued; any other object
        // fails the argument check.
        Assertions.checkArgument(buffer == currentTask);
        SampleTask task = (SampleTask) buffer;
        // Decode-only tasks never reach pendingQueue and go straight back to the pool.
        if (task.isDecodeOnly()) {
            recycleTask(task);
        } else {
            SampleTask.setOrder(task, sequence++);
            pendingQueue.add(task);
        }
        currentTask = null;
    }

    @Override
    public DownloadUris dequeueInputBuffer() throws FileNameUtils {
        // A second dequeue before the lent task is queued fails the state check.
        Assertions.checkState(currentTask == null);
        // Returns null instead of waiting when every task is queued or lent.
        if (freeTasks.isEmpty()) {
            return null;
        }
        currentTask = freeTasks.pollFirst();
        return currentTask;
    }

    @Override
    public void flush() {
        sequence = 0L;
        positionUs = 0L;
        // Returns every pending task and any lent task to the pool; output buffers already handed
        // out are not reclaimed here.
        while (!pendingQueue.isEmpty()) {
            recycleTask(Util.castNonNull(pendingQueue.poll()));
        }
        if (currentTask != null) {
            recycleTask(currentTask);
            currentTask = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public DownloadListener dequeueOutputBuffer() throws FileNameUtils {
        // Without a free buffer no task is consumed, so pending tasks wait until a buffer is
        // released.
        if (freeBuffers.isEmpty()) {
            return null;
        }
        // Example: with positionUs 500, tasks at 300 and 500 are taken in that order and a task at
        // 600 stays queued.
        while (!pendingQueue.isEmpty() && Util.castNonNull(pendingQueue.peek()).timeUs <= positionUs) {
            SampleTask task = Util.castNonNull(pendingQueue.poll());
            // An end-of-stream task yields an otherwise empty buffer carrying flag 4, whatever the
            // subclass would produce.
            if (task.isEndOfStream()) {
                DownloadListener buffer = Util.castNonNull(freeBuffers.pollFirst());
                buffer.addFlag(4);
                recycleTask(task);
                return buffer;
            }
            prepareTask(task);
            // A task for which the subclass reports no seek map is discarded and the loop moves on
            // to the next due task.
            if (hasSeekMap()) {
                SeekMap seekMap = createSeekMap();
                DownloadListener buffer = Util.castNonNull(freeBuffers.pollFirst());
                buffer.setContent(task.timeUs, seekMap, Long.MAX_VALUE);
                recycleTask(task);
                return buffer;
            }
            recycleTask(task);
        }
        // Reached when no due task produced a buffer.
        return null;
    }

    public abstract boolean hasSeekMap();

    public abstract void prepareTask(DownloadUris task);

    public abstract SeekMap createSeekMap();

    public final long getCurrentPosition() {
        return positionUs;
    }

    /**
     * Takes a buffer straight from the pool, or null if none is free, without touching the task
     * queue.
     */
    public final DownloadListener pollBuffer() {
        return freeBuffers.pollFirst();
    }

    @Override
    public void setPlaybackPositionUs(long timeUs) {
        this.positionUs = timeUs;
    }

    public static final class CallbackBuffer extends DownloadListener {
        public CryptoInfoBuilder.OutputBuffer.Owner<CallbackBuffer> callback;

        public CallbackBuffer(CryptoInfoBuilder.OutputBuffer.Owner<CallbackBuffer> callback) {
            this.callback = callback;
        }

        @Override
        public final void onReleased() {
            callback.releaseOutputBuffer(this);
        }
    }

    public static final class SampleTask extends DownloadUris implements Comparable<SampleTask> {
        public long order;

        /**
         * Puts non-end-of-stream tasks before end-of-stream ones, then orders by timeUs, then by
         * order. Example: two tasks at timeUs 100 with order 3 and 5 compare as -1, so the one
         * queued first is polled first.
         */
        @Override
        public int compareTo(SampleTask other) {
            if (isEndOfStream() != other.isEndOfStream()) {
                return !isEndOfStream() ? -1 : 1;
            }
            long timeDiff = timeUs - other.timeUs;
            if (timeDiff == 0L) {
                timeDiff = order - other.order;
                if (timeDiff == 0L) {
                    return 0;
                }
            }
            return timeDiff > 0L ? 1 : -1;
        }

        public static long setOrder(SampleTask task, long order) {
            task.order = order;
            return order;
        }
    }
}
