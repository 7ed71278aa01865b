package app.analytics3;

import android.os.Bundle;

import app.identity.SdkFacade;
import app.sync3.UploadConfig;

/** The remote config's own events, sent to the analytics listener under its channel name. */
public final class Analytics {
    public static final Analytics instance = new Analytics();
    public static final int EVENT_CODE = 84017269;
    /** The bundle key of the immediate flag, which the event sink reads. */
    public static final String KEY_IMMEDIATE = "immediate_b";

    public static String getChannel() {
        return "cloud_config";
    }

    /** The immediate flag is carried in the event for the uploader's flush type. */
    public static void sendEvent(Bundle bundle, boolean immediate) {
        bundle.putBoolean(KEY_IMMEDIATE, immediate);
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

    /** How a sync was started: "m" by the user, "a" by its timer. */
    public static String sourceFlag(UploadConfig.SyncRequest request) {
        return request.options.manual ? "m" : "a";
    }

    /** The result of a config sync: the number of new files, or -1 when it failed. */
    public static void logBatchSource(UploadConfig.SyncRequest request, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "BS");
        bundle.putString("source_s", sourceFlag(request));
        bundle.putInt("count_l", count);
        sendEvent(bundle, false);
    }

    /** A module sync that failed: code -1 when the request failed, -2 when the answer was refused. */
    public static void logAppRequest(UploadConfig.SyncRequest request, String modules, int code, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "AR");
        bundle.putString("source_s", sourceFlag(request));
        if (modules != null) {
            bundle.putString("name_s", modules);
        }
        bundle.putInt("number_l", code);
        bundle.putInt("count_l", count);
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
