/*
 * Subclasses decide whether a kind of permission is supported, what its status is and how to ask
 * for it. The base class supplies the shared helpers: grant checks go through the context, and
 * requests go through the activity held by a PermissionRequest.
 */
package app.events;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import app.media.PermissionStatus;

/**
 * A kind of permission: whether it is granted and how to ask for it.
 */
public abstract class BasePermission {

    public abstract PermissionStatus checkStatus(Application app, int requestCode, boolean silent);

    public abstract void requestPermission(PermissionRequest request, Context context, int requestCode, boolean asDialog);

    public abstract boolean isSupported(Context context);

    public boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only if every named permission is granted. It stops at the first one that is denied and
     * returns true when none are given.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The request's code is passed along, and the activity's onRequestPermissionsResult receives
     * it with the answer.
     */
    public void requestPermissions(PermissionRequest request, List<String> permissions) {
        request.activity.requestPermissions(permissions.toArray(new String[0]), request.requestCode);
    }
}
