// Stand-in for the Hercules permission library's (org.hercules.prm) result callback.
package org.hercules.prm;

public interface PermissionCallback {
    void onDenied(String[] permissions);

    void onGranted(String[] permissions);
}
