// Stand-in for the Hercules permission library's (org.hercules.prm) request builder: it asks no user
// and answers from the permissions the app already holds.
package org.hercules.prm;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionRequester {
    private final Context context;
    private String[] permissions = new String[0];
    private PermissionCallback callback;

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (callback == null) return;
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions);
                return;
            }
        }
        callback.onGranted(permissions);
    }
}
