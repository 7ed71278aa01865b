package preview;

import cameracore.CameraInfo;

/**
 * The preview request of a camera.
 */
public class PreviewRequest {
    public final CameraInfo cameraInfo;

    public PreviewRequest(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
