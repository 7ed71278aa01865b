package app.device2;

import android.os.Bundle;

import app.identity.SdkFacade;

/**
 * Logs channel events to the analytics facade: a bare name, a name with a value and labels, or a name
 * with a value and a bundle of extras.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEventName(String name) {
        SdkFacade.dispatchEvent(name, 1, null);
    }

    public static void logEventWithParams(String name, int value, String label, String detail, Bundle extras) {
        Bundle bundle = extras != null ? extras : new Bundle();
        bundle.putString("label", label);
        bundle.putString("detail", detail);
        logEventWithValue(name, value, bundle);
    }

    public static void logEventWithValue(String name, int value, Bundle extras) {
        SdkFacade.dispatchEvent(name, value, extras);
    }
}
