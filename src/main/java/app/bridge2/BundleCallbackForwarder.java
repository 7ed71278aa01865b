package app.bridge2;

import app.analytics2.EventCallback;
import app.analytics2.EventDispatcher;

import android.os.Bundle;

/**
 * Forwards events to {@link EventDispatcher}.
 */
public class BundleCallbackForwarder implements EventCallback {
    @Override
    public void dispatchEvent(int eventCode, Bundle params) {
        EventDispatcher.dispatchEvent(eventCode, params);
    }
}
