package app.service;

import android.os.Bundle;

import app.identity.SdkFacade;

/**
 * Analytics events of one module, passed on to the analytics SDK under the module's name.
 */
public class AnalyticsService {
    public final String name;

    public AnalyticsService(String name) {
        this.name = name;
    }

    public void dispatchEvent(int eventId, Bundle params) {
        SdkFacade.dispatchEvent(name, eventId, params);
    }
}
