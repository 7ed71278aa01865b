/*
 * Declares one factory method per camera request kind, each taking the CameraInfo the result works
 * on; DefaultRequestFactory implements every method by direct construction.
 */
package camera.request;

import android.app.Activity;

import cameracore.CameraInfo;
import cameracore.DownloadException;

import app.camera.ExposureController;
import app.camera.exposure.ExposurePointFeature;
import app.camera.noise.NoiseReductionCapture;
import app.camera2.FlashController;
import app.camera3.FpsRangeRequest;

import exposurerequest.ExposureRequest;
import permission.PermissionRequest;
import preview.PreviewRequest;
import sensor.SensorRequest;
import tagged.StreamSource;
import tagged.TaggedRequest;
import toggle.ToggleRequest;

/**
 * Factory interface for creating camera requests.
 */
public interface RequestFactory {
    /**
     * The DownloadException passed here serves as the handler given to the permission request.
     */
    PermissionRequest createPermissionRequest(final CameraInfo cameraInfo, final Activity activity, final DownloadException handler);
    PreviewRequest createPreviewRequest(final CameraInfo cameraInfo);
    ExposureRequest createExposureRequest(final CameraInfo cameraInfo);
    NoiseReductionCapture createCaptureRequest(final CameraInfo cameraInfo);
    /**
     * Sensor and orientation requests take a PermissionRequest as input, so a caller needs one,
     * for example from createPermissionRequest, before building them.
     */
    SensorRequest createSensorRequest(final CameraInfo cameraInfo, final PermissionRequest permissionRequest);
    FlashController createStatusRequest(final CameraInfo cameraInfo);
    FpsRangeRequest createFlashRequest(final CameraInfo cameraInfo);
    ExposurePointFeature createOrientationRequest(final CameraInfo cameraInfo, final PermissionRequest permissionRequest);
    ExposureController createZoomRequest(final CameraInfo cameraInfo);
    ToggleRequest createToggleRequest(final CameraInfo cameraInfo, final boolean enabled);
    /**
     * The stream source and fallback URI go to the tagged request along with the camera info.
     */
    TaggedRequest createTaggedRequest(final CameraInfo cameraInfo, final StreamSource streamSource, final String fallbackUri);
}
