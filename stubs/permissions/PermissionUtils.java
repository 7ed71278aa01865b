// Stand-in for the permission library's PermissionUtils: it asks nothing and reports the current grant state
// (all granted, or the denied ones, all or some).
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private final Activity activity;
    private List<String> permissions = new ArrayList<>();

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils with(Activity activity) {
        return new PermissionUtils(activity);
    }

    public static boolean checkGranted(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionUtils permissions(List<String> permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionUtils build() {
        return this;
    }

    public void callback(PermissionCallbacks callbacks) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callbacks.onGranted(permissions, true);
        } else {
            callbacks.onDenied(denied, denied.size() == permissions.size());
        }
    }
}
