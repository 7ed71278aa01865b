package app.storage3;

import android.content.Context;

import app.identity.SdkFacade;

/**
 * Logs a named event (no parameters) to the analytics facade.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void log(Context context, String event) {
        SdkFacade.dispatchEvent(event, 1, null);
    }
}
