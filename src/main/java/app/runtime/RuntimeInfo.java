package app.runtime;

import android.content.Context;
import android.content.Intent;

import app.identity.SdkFacade;
import app.init.AttributionChannel;

/** Values of the running install: its stored runtime settings and where it came from. */
public final class RuntimeInfo {

    /** Sent when the remote status changed; receivers re-read their runtime values. */
    public static final String BROADCAST_ACTION = "app.runtime.action.STATUS_CHANGED";

    private static final String PREFS = "runtime_info";

    private RuntimeInfo() {
    }

    /** Tells the receivers to re-read their runtime values. */
    public static void refresh() {
        Context context = SdkFacade.getContext();
        if (context != null) {
            context.sendBroadcast(new Intent(BROADCAST_ACTION).setPackage(context.getPackageName()));
        }
    }

    public static String getString(String key, String defaultValue) {
        Context context = SdkFacade.getContext();
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /** Without an attribution source in the build every install counts as organic. */
    public static int getChannelCode() {
        return AttributionChannel.ORGANIC.getCode();
    }

    public static int getOriginType() {
        return getChannelCode();
    }
}
