/*
 * Gathers attribution values through chained setters and turns them into a Bundle for the event
 * base, under the event name attribution and version 1.
 */
package app.report2;

import android.os.Bundle;

import app.event2.EventBase;

/** The install-attribution report: the status found, where it came from and the flags it rests on. */
public class ReportPayload extends EventBase {
    public String campaign;
    public String sourceId;
    /**
     * This field goes into the bundle as event_s. It is separate from eventName(), which always
     * returns attribution.
     */
    public String eventName;
    public String deviceId;
    public String label;
    public String category;
    public String pageTitle;

    @Override
    public int versionCode() {
        return 1;
    }

    @Override
    public String eventName() {
        return "attribution";
    }

    /**
     * Each setter returns this so calls can chain; values are stored as given, null included.
     */
    public ReportPayload setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public ReportPayload setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public ReportPayload setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public ReportPayload setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ReportPayload setLabel(String label) {
        this.label = label;
        return this;
    }

    public ReportPayload setCategory(String category) {
        this.category = category;
        return this;
    }

    public ReportPayload setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    @Override
    public Bundle toBundle() {
        // All seven fields are written, each under a key ending in _s because it is a string; an
        // unset field is put as a null value, not left out.
        Bundle bundle = new Bundle();
        bundle.putString("campaign_s", campaign);
        bundle.putString("source_s", sourceId);
        bundle.putString("event_s", eventName);
        bundle.putString("device_s", deviceId);
        bundle.putString("label_s", label);
        bundle.putString("category_s", category);
        bundle.putString("page_s", pageTitle);
        return bundle;
    }
}
