/*
 * Supplies orientation for a camera session from the activity's display rotation. The locked
 * orientation stays null until the public field is set. The returned manager reads the current
 * rotation again on each call.
 */
package permission;

import android.app.Activity;
import android.view.Surface;

import cameracore.CameraInfo;
import cameracore.DownloadException;
import device.OrientationSource;
import platform.ServiceLocator;

/**
 * The orientation side of a camera session: which way the activity's display is turned, and the
 * orientation captures are locked to, if any.
 */
public class PermissionRequest implements OrientationSource {
    public final CameraInfo cameraInfo;
    public final Activity activity;
    /**
     * Stored but not read in this class.
     */
    public final DownloadException handler;
    public ServiceLocator.Orientation lockedOrientation;

    public PermissionRequest(CameraInfo cameraInfo, Activity activity, DownloadException handler) {
        this.cameraInfo = cameraInfo;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public ServiceLocator.Orientation getLockedOrientation() {
        return lockedOrientation;
    }

    @Override
    public Manager getOrientationManager() {
        return () -> {
            // Rotation 90 maps to LANDSCAPE_LEFT, 180 to PORTRAIT_DOWN, 270 to LANDSCAPE_RIGHT,
            // and 0 or any other value to PORTRAIT_UP.
            switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    return ServiceLocator.Orientation.LANDSCAPE_LEFT;
                case Surface.ROTATION_180:
                    return ServiceLocator.Orientation.PORTRAIT_DOWN;
                case Surface.ROTATION_270:
                    return ServiceLocator.Orientation.LANDSCAPE_RIGHT;
                default:
                    return ServiceLocator.Orientation.PORTRAIT_UP;
            }
        };
    }
}
