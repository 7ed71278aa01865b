// Stand-in for the permission library's callbacks.
package permissions;

import java.util.List;

public interface PermissionCallbacks {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean allDenied);
}
