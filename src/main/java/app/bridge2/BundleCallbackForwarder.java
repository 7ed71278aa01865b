/*
 * Implements EventCallback by passing each event code and its Bundle unchanged to the static
 * AnalyticsEvents.dispatchEvent.
 */
package app.bridge2;

import app.analytics2.EventCallback;
import app.analytics2.AnalyticsEvents;

import android.os.Bundle;

/**
 * Forwards events to {@link AnalyticsEvents}.
 */
public class BundleCallbackForwarder implements EventCallback {
    @Override
    public void dispatchEvent(int eventCode, Bundle params) {
        AnalyticsEvents.dispatchEvent(eventCode, params);
    }
}
