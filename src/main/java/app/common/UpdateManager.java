package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.identity.AppContext;

/**
 * Asks the update receiver ({@link app.guide.UpdateReceiver}) to look at this app's pending update:
 * it queries the update notifications and resumes the pending download.
 */
public final class UpdateManager {
    public static final String ACTION_MAIN_ACTIVITY_START = "org.neptune.act.mainactivity.start";

    public static void refresh() {
        notifyStart(AppContext.getContext());
    }

    public static void check(Activity activity) {
        notifyStart(activity);
    }

    private static void notifyStart(Context context) {
        context.sendBroadcast(new Intent(ACTION_MAIN_ACTIVITY_START).setPackage(context.getPackageName()));
    }
}
