package sensor;

import cameracore.CameraInfo;
import permission.PermissionRequest;

/**
 * The sensor request of a camera, turned as its orientation source says.
 */
public class SensorRequest {
    public final CameraInfo cameraInfo;
    public final PermissionRequest orientationSource;

    public SensorRequest(CameraInfo cameraInfo, PermissionRequest orientationSource) {
        this.cameraInfo = cameraInfo;
        this.orientationSource = orientationSource;
    }
}
