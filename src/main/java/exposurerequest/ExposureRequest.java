package exposurerequest;

import cameracore.CameraInfo;

/**
 * The exposure request of a camera.
 */
public class ExposureRequest {
    public final CameraInfo cameraInfo;

    public ExposureRequest(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
