/*
 * Remembers when each key was last marked, in a shared map guarded by the class lock. markKey
 * stores the current time, elapsedSinceKey reports milliseconds since then, and both can call
 * pruneExpired, which at most once every two hours hands a cleanup task to
 * ExecutorHolder.executor.
 */
package app.support;

import app.monitor.ExecutorHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RecentKeyTracker {
    public static final HashMap<String, Long> recentKeys = new HashMap(20);
    /**
     * Set at class load, so the first prune can start only two hours after that.
     */
    public static long lastPruneTime = System.currentTimeMillis();

    /**
     * 每隔两小时在后台清理超过六小时或时间戳在未来的记录
     */
    public static synchronized void pruneExpired() {
        if (System.currentTimeMillis() - lastPruneTime > TimeUnit.HOURS.toMillis(2L)) {
            ExecutorHolder.executor.execute(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The task takes the same lock as the synchronized static methods, so it never
                    // edits the map while markKey or elapsedSinceKey runs.
                    synchronized (RecentKeyTracker.class) {
                        Iterator it = RecentKeyTracker.getRecentKeys().entrySet().iterator();
                        while (it.hasNext()) {
                            long longValue = ((Long) ((Map.Entry) it.next()).getValue()).longValue();
                            if (longValue > currentTimeMillis) {
                                it.remove();
                            } else if (currentTimeMillis - longValue > 21600000) {
                                it.remove();
                            }
                        }
                    }
                }
            });
            // Set when the task is queued, not when it finishes, so another task is not queued
            // within the next two hours.
            lastPruneTime = System.currentTimeMillis();
        }
    }

    /**
     * 将指定的 key 值标记为最近使用，并在内部记录当前时间戳。
     * 
     * @param key 标记的键值
     */
    public static synchronized void markKey(String key) {
        recentKeys.put(key, System.currentTimeMillis());
        pruneExpired();
    }

    /**
     * 计算从指定 key 上次被标记到当前时间的时间差（单位：毫秒）。
     * 
     * @param key 需要查询的键值
     * @return 若键值存在，返回与当前时间的差值；否则返回 -1L。
     */
    public static synchronized long elapsedSinceKey(String key) {
        if (recentKeys.containsKey(key)) {
            long longValue = recentKeys.get(key).longValue();
            long currentTimeMillis = System.currentTimeMillis();
            // Example: marked at 1000 and now 4500 gives 3500; a stamp later than now gives -1.
            if (currentTimeMillis >= longValue) {
                return currentTimeMillis - longValue;
            }
        }
        // Pruning is tried only on the -1 path; a found key returns before it.
        pruneExpired();
        return -1L;
    }

    /**
     * Returns the live map, not a copy.
     */
    public static HashMap getRecentKeys() {
        return recentKeys;
    }
}
