package app.camera2;

import cameracore.CameraInfo;

/**
 * The flash of a camera.
 */
public class FlashController {
    public final CameraInfo cameraInfo;

    public FlashController(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
