/*
 * Static helpers that send activity starts, service starts, stops, binds and unbinds, and
 * system-service lookups through the application context instead of the caller's context. The two
 * activity starters and unbindService swallow exceptions, so a caller learns of failure only
 * through a false result or not at all. The other methods let exceptions propagate to the caller.
 */
package app.device2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class ComponentLauncher {
    public static boolean startActivity(Context ctx, Intent i) {
        try {
            ctx.getApplicationContext().startActivity(i);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean startActivity(Context ctx, Intent i, boolean newTask) {
        if (newTask) {
            // 268435456 is the platform's new-task flag, which is needed when an activity is
            // started from a non-activity context such as the application context. It is added to
            // the caller's intent in place.
            i.addFlags(268435456);
        }
        return startActivity(ctx, i);
    }

    public static Object getSystemServiceSafe(Context ctx, String name) {
        return ctx.getApplicationContext().getSystemService(name);
    }

    public static boolean bindService(Context ctx, Class<?> clazz, String action, ServiceConnection conn, int flags) {
        if (ctx.getApplicationContext().bindService(new Intent(ctx, clazz).setAction(action), conn, flags)) {
            return true;
        }
        return false;
    }

    public static void startService(Context ctx, Intent intent) {
        ctx.getApplicationContext().startService(intent);
    }

    public static void stopService(Context ctx, Intent intent) {
        ctx.getApplicationContext().stopService(intent);
    }

    public static void unbindService(Context ctx, ServiceConnection conn) {
        try {
            ctx.getApplicationContext().unbindService(conn);
        } catch (Exception unused) {
        }
    }
}
