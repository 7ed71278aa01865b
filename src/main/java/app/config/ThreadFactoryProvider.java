/*
 * Creates thread factories that number their threads per factory and mark them daemon or not. Each
 * factory keeps its own counter, so two pools with the same name both start at 1.
 */
package app.config;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread factories that name their threads after the pool. */
public final class ThreadFactoryProvider {

    /**
     * The class has only a static method, so it is never instantiated.
     */
    private ThreadFactoryProvider() {
    }

    public static ThreadFactory create(final String name, final boolean daemon) {
        // The counter lives in the returned factory, and the atomic increment keeps names unique
        // when threads are made concurrently.
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // With name "cfg", the threads are named "cfg-1", "cfg-2" and so on.
                Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                t.setDaemon(daemon);
                return t;
            }
        };
    }
}
