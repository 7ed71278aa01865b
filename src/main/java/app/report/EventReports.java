package app.report;

import android.content.Context;
import android.os.Bundle;

import app.analytics6.EventReporter;
import app.analytics6.ReflectiveProvider;

/** Reports the app's lifecycle moments (start, foreground, background, screen on, network) once the event log is set up. */
public class EventReports {
    public static void report(Context context, ReflectiveProvider config, String action) {
        if (context == null || config == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action_s", action);
        bundle.putString("name_s", "lifecycle");
        EventReporter.getInstance().trackEvent(67301493, bundle);
    }
}
