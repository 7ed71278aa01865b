/*
 * Builds camera request objects by passing each method's arguments straight to the matching
 * constructor, with no checks, caching or shared state, so every call returns a new instance. The
 * type built is fixed by each return type: createStatusRequest builds a FlashController,
 * createFlashRequest an FpsRangeRequest, createOrientationRequest an ExposurePointFeature and
 * createZoomRequest an ExposureController.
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
 * Default implementation of RequestFactory.
 */
public class DefaultRequestFactory implements RequestFactory {
    /**
     * The handler is handed on unchanged; this factory neither calls nor stores it.
     */
    @Override
    public PermissionRequest createPermissionRequest(final CameraInfo cameraInfo, final Activity activity, final DownloadException handler) {
        return new PermissionRequest(cameraInfo, activity, handler);
    }
    
                @Override
                public PreviewRequest createPreviewRequest(final CameraInfo cameraInfo) {
                    return new PreviewRequest(cameraInfo);
                }
                
                @Override
                public ExposureRequest createExposureRequest(final CameraInfo cameraInfo) {
                    return new ExposureRequest(cameraInfo);
                }
                
                @Override
                public NoiseReductionCapture createCaptureRequest(final CameraInfo cameraInfo) {
                    return new NoiseReductionCapture(cameraInfo);
                }
                
                /**
                 * The PermissionRequest comes from the caller rather than being created here;
                 * createOrientationRequest takes one the same way.
                 */
                @Override
                public SensorRequest createSensorRequest(final CameraInfo cameraInfo, final PermissionRequest permissionRequest) {
                    return new SensorRequest(cameraInfo, permissionRequest);
                }
                
                @Override
                public FlashController createStatusRequest(final CameraInfo cameraInfo) {
                    return new FlashController(cameraInfo);
                }
                
                @Override
                public FpsRangeRequest createFlashRequest(final CameraInfo cameraInfo) {
                    return new FpsRangeRequest(cameraInfo);
                }
                
                @Override
                public ExposurePointFeature createOrientationRequest(final CameraInfo cameraInfo, final PermissionRequest permissionRequest) {
                    return new ExposurePointFeature(cameraInfo, permissionRequest);
                }
                
                /**
                 * fallbackUri is passed through as given, with no null or format check in this
                 * factory.
                 */
                @Override
                public TaggedRequest createTaggedRequest(final CameraInfo cameraInfo, final StreamSource streamSource, final String fallbackUri) {
                    return new TaggedRequest(cameraInfo, streamSource, fallbackUri);
                }
                
                @Override
                public ExposureController createZoomRequest(final CameraInfo cameraInfo) {
                    return new ExposureController(cameraInfo);
                }
                
                /**
                 * The enabled value is set when the request is constructed.
                 */
                @Override
                public ToggleRequest createToggleRequest(final CameraInfo cameraInfo, final boolean enabled) {
                    return new ToggleRequest(cameraInfo, enabled);
                }
            }
