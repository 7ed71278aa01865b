/*
 * A short attribution event, named attribution_time at version 1, filled by chained setters and
 * sent as a Bundle of three entries.
 */
package app.report2;

import android.os.Bundle;

import app.event2.EventBase;

/** The short attribution report: how long the status took to arrive, and the status. */
public class ReportPayloadLite extends EventBase {
    public String campaign;
    public int sampleRate;
    public String deviceId;

    @Override
    public int versionCode() {
        return 1;
    }

    @Override
    public String eventName() {
        return "attribution_time";
    }

    public ReportPayloadLite setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public ReportPayloadLite setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public ReportPayloadLite setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("campaign_s", campaign);
        // sampleRate is stored as an int under duration_i, and deviceId under status_s; readers
        // find them by these keys, not by the field names.
        bundle.putInt("duration_i", sampleRate);
        bundle.putString("status_s", deviceId);
        return bundle;
    }
}
