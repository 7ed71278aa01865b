/*
 * Counts key events by name in one shared map from any thread, then on a scheduled flush moves
 * them out on the handler's looper and reports each as code 12 through EventReporter. Until init
 * runs, scheduleFlush does nothing and the counts keep growing.
 */
package app.analytics6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Counts key events by name on the channel's thread and reports the counts when a session ends. */
public class EventCounter {
    private static final Map<String, Integer> counts = new HashMap<>();
    private static Handler handler;

    public static synchronized void init(Context context, Looper looper) {
        // Only the first init sets the looper; later calls keep the existing handler.
        if (handler == null) {
            handler = new Handler(looper);
        }
    }

    public static void recordEvent(final String name) {
        if (name == null) {
            return;
        }
        synchronized (counts) {
            Integer count = counts.get(name);
            counts.put(name, count == null ? 1 : count + 1);
        }
    }

    public static void scheduleFlush() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Integer> snapshot;
                synchronized (counts) {
                    // Copying and clearing under the same lock moves events recorded during the
                    // report to the next flush, so none are lost or counted twice.
                    snapshot = new HashMap<>(counts);
                    counts.clear();
                }
                for (Map.Entry<String, Integer> entry : snapshot.entrySet()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name_s", entry.getKey());
                    bundle.putLong("count_l", entry.getValue());
                    EventReporter.reportCodeWithBundle(12, bundle);
                }
            }
        });
    }
}
