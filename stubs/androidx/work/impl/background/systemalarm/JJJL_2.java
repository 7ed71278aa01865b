package androidx.work.impl.background.systemalarm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for WorkManager's system-alarm command intents (an AAR library, obfuscated): the
 * schedule and stop intents for the system-alarm service.
 */
public final class JJJL_2 {
    public static final String SERVICE = "androidx.work.impl.background.systemalarm.SystemAlarmService";

    public static Intent IiLIi(Context context, String workSpecId) {
        return command(context, "ACTION_SCHEDULE_WORK", workSpecId);
    }

    public static Intent LlJJ(Context context, String workSpecId) {
        return command(context, "ACTION_STOP_WORK", workSpecId);
    }

    static Intent command(Context context, String action, String workSpecId) {
        return new Intent(action).setComponent(new ComponentName(context, SERVICE)).putExtra("KEY_WORKSPEC_ID", workSpecId);
    }
}
