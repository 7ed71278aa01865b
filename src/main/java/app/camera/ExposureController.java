package app.camera;

import cameracore.CameraInfo;

/**
 * The zoom request of a camera.
 */
public class ExposureController {
    public final CameraInfo cameraInfo;

    public ExposureController(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
