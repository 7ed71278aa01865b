package analytics;

import android.os.Bundle;

import app.identity.SdkFacade;

/**
 * Logs an event with a label, the channel and a changed value (new and old) to the analytics facade.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void sendExtendedEvent(String name, String label, String channel, String newValue, String oldValue) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("channel", channel);
        bundle.putString("new", newValue);
        bundle.putString("old", oldValue);
        SdkFacade.dispatchEvent(name, 1, bundle);
    }
}
