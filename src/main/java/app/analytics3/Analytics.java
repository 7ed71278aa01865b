package app.analytics3;

import android.os.Bundle;

import app.identity.SdkFacade;

/** The remote config's own events, sent to the analytics listener under its channel name. */
public final class Analytics {
    public static final Analytics instance = new Analytics();
    public static final int EVENT_CODE = 84017269;

    public static String getChannel() {
        return "cloud_config";
    }

    /** The immediate flag is carried in the event for the uploader's flush type. */
    public static void sendEvent(Bundle bundle, boolean immediate) {
        bundle.putBoolean("immediate_b", immediate);
        SdkFacade.dispatchEvent(getChannel(), EVENT_CODE, bundle);
    }

    public static void logEvent(Bundle bundle, boolean immediate) {
        sendEvent(bundle, immediate);
    }

    public static void logNotification(int version, String name, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "notify");
        bundle.putInt("number_l", version);
        bundle.putString("name_s", name);
        bundle.putString("detail_s", detail);
        sendEvent(bundle, false);
    }

    public static void logDuration(String name, String id, long duration, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FD");
        bundle.putString("name_s", name);
        bundle.putString("id_s", id);
        bundle.putLong("duration_l", duration);
        bundle.putInt("count_l", count);
        sendEvent(bundle, false);
    }
}
