package toggle;

import cameracore.CameraInfo;

/**
 * A camera setting that is switched on or off.
 */
public class ToggleRequest {
    public final CameraInfo cameraInfo;
    public final boolean enabled;

    public ToggleRequest(CameraInfo cameraInfo, boolean enabled) {
        this.cameraInfo = cameraInfo;
        this.enabled = enabled;
    }
}
