/*
 * Lazily builds one shared holder for a thread pool and a started HandlerThread. Callers reach it
 * through getInstance, or through getHandlerThread for the looper thread. Work goes in through
 * submit, which returns null instead of throwing when the pool is full.
 */
package app.executor;

import app.codec.StringCodec;

import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 全局异步执行对象
 */
public final class TaskExecutor {

	public volatile static TaskExecutor instance;

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static TaskExecutor getInstance() {
        if (instance == null)
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        return instance;
    }

    public BlockingQueue<Runnable> workQueue = null;
    public ThreadPoolExecutor executor = null;
    public HandlerThread handlerThread;

    public TaskExecutor() {
        // With 5 core threads and this 8-slot queue, extra tasks queue first, and the pool grows
        // toward 16 threads only once the queue is full. So 24 tasks can be held at once, and the
        // 25th is rejected. Threads above the core 5 end after 30 idle seconds.
        workQueue = new LinkedBlockingQueue<Runnable>(8);
        executor = new ThreadPoolExecutor(5, 16, 30, TimeUnit.SECONDS,
            workQueue, new PriorityThreadFactory(StringCodec.transform(new byte[]{}, new byte[]{}),
				10));
		handlerThread = new HandlerThread(StringCodec.transform(new byte[]{}, new byte[]{}));
		// Started here so its looper exists before any caller uses getHandlerThread.
		handlerThread.start();
    }

	public static HandlerThread getHandlerThread(){
		return getInstance().handlerThread;
	}

	public Future<?> submit(Runnable runnable) {
        try {
            return executor.submit(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected task yields null, so callers must check the result before using the
            // Future.
            return null;
        }
    }
}
