/*
 * Builds named threads for a thread pool, each of which sets its own Android thread priority when
 * it starts.
 */
package app.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生产带优先级的线程
 */
public class PriorityThreadFactory implements ThreadFactory {
	public final int priority;
	public final String namePrefix;
	public final AtomicInteger threadCount = new AtomicInteger();

	public PriorityThreadFactory(String namePrefix, int priority) {
		this.namePrefix = namePrefix;
		this.priority = priority;
	}

	@Override
	public Thread newThread(Runnable r) {
		// Names are the prefix, a hyphen and a counter that starts at 0, so successive threads get
		// prefix-0, prefix-1 and so on.
		return new Thread(r, namePrefix + "-" + threadCount.getAndIncrement()) {
			@Override
			public void run() {
				// setThreadPriority acts on the calling thread, so it runs here, on the new
				// thread, before the task starts.
				Process.setThreadPriority(priority);
				super.run();
			}
		};
	}
}
