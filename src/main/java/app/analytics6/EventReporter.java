/*
 * Routes the event log's own events: coded ones go through one AnalyticsService named event_log,
 * and named ones go straight to SdkFacade.dispatchEvent with code 1 and an empty bundle.
 */
package app.analytics6;

import android.os.Bundle;

import app.identity.SdkFacade;
import app.service.AnalyticsService;

/** Reports the event log's own events (coded or named) to the analytics listener. */
public class EventReporter {
    private static final EventReporter instance = new EventReporter();

    private final AnalyticsService service = new AnalyticsService("event_log");

    public static EventReporter getInstance() {
        return instance;
    }

    public static void reportCode(int code) {
        // A code without values is sent with an empty bundle, not null.
        reportCodeWithBundle(code, new Bundle());
    }

    public static void reportCodeWithBundle(int code, Bundle bundle) {
        instance.trackEvent(code, bundle);
    }

    public static void reportNamed(String name) {
        SdkFacade.dispatchEvent(name, 1, new Bundle());
    }

    public void trackEvent(int code, Bundle bundle) {
        service.dispatchEvent(code, bundle);
    }
}
