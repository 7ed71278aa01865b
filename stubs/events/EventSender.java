// Stand-in for the crash and event reporting SDK (renamed events.EventSender): no report server here, so
// reports go to the log.
package events;

import android.app.Application;
import android.util.Log;

public class EventSender {
    private static final String TAG = "EventSender";

    public static void init(Application application, String appKey, String buildId) {
        Log.i(TAG, "init " + appKey + " " + buildId);
    }

    public static void send(Throwable error) {
        Log.w(TAG, "report", error);
    }

    public static void send(int type, String name, String tag, String value, Object extra) {
        Log.i(TAG, type + " " + name + " " + tag + " " + value);
    }
}
