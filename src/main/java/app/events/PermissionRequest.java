package app.events;

import android.app.Activity;

/**
 * One permission request: the activity that asks, its request code and who hears the granted permissions.
 */
public final class PermissionRequest {
    public final Activity activity;
    public final int requestCode;
    public final StringListListener listener;

    public PermissionRequest(Activity activity, int requestCode, StringListListener listener) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    public StringListListener getListener() {
        return listener;
    }
}
