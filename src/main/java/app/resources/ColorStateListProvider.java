package app.resources;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks of the running process.
 */
public final class ColorStateListProvider {

    /**
     * {@link android.content.pm.PackageManager#PERMISSION_GRANTED} (0) when this process holds the
     * permission.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
