/*
 * Keeps the auto-exposure metering region of capture requests in step with a chosen point.
 * setCameraBoundaries must run first; after that, setExposurePoint stores a point, and both
 * setters recompute exposureRegion from the boundaries and the current orientation. configure
 * writes that region into each request. With no point it writes back the regions the builder held
 * on its first configure call. Nothing is written when the camera reports no exposure regions.
 */
package app.camera.exposure;

import device.OrientationSource;

import camera.request.DoublePair;
import camera.request.RequestConfigurator;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Size;

import cameracore.CameraInfo;
import hardware.HttpUtils;

import platform.ServiceLocator;

/**
 * Controls the point around which the exposure is measured.
 */
public class ExposurePointFeature extends RequestConfigurator<DoublePair> {
    /**
     * Set once the builder's own regions are saved, so later calls keep those first defaults
     * instead of replacing them with a region written here.
     */
    public boolean regionsCaptured = false;
    public MeteringRectangle[] savedRegions;
    public final OrientationSource regionProvider;
    public Size cameraBoundaries;
    public DoublePair exposurePoint;
    public MeteringRectangle exposureRegion;

    public ExposurePointFeature(CameraInfo cameraHolder, OrientationSource regionProvider) {
        super(cameraHolder);
        this.regionProvider = regionProvider;
    }

    @Override
    public void configure(CaptureRequest.Builder requestBuilder) {
        if (!isMeteringSupported()) return;

        // set default values if they haven't been saved yet
        if (!regionsCaptured) {
            savedRegions = requestBuilder.get(CaptureRequest.CONTROL_AE_REGIONS);
            regionsCaptured = true;
        }

        if (exposureRegion != null)
            requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[] { exposureRegion });
        else
            // reset to previously saved defaults
            requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, savedRegions);
    }

    public void setCameraBoundaries(Size cameraResolution) {
        cameraBoundaries = cameraResolution;
        updateExposureRegion();
    }

    public void setExposurePoint(DoublePair point) {
        // A pair with either coordinate null counts as no point, which clears the region on
        // update.
        this.exposurePoint = (point == null || point.first == null || point.second == null) ? null : point;
        updateExposureRegion();
    }

    public final void updateExposureRegion() {
        // Calling setExposurePoint before setCameraBoundaries fails here.
        if (cameraBoundaries == null)
            throw new AssertionError("The cameraBoundaries should be set (using `ExposurePointFeature.setCameraBoundaries(Size)`) before updating the exposure point.");

        if (exposurePoint == null) {
            this.exposureRegion = null;
        } else {
            // A locked orientation wins; otherwise the orientation manager's current one is used.
            ServiceLocator.Orientation orientationAndCrop = regionProvider.getLockedOrientation();
            if (orientationAndCrop == null)
                orientationAndCrop = regionProvider.getOrientationManager().getOrientation();

            this.exposureRegion = HttpUtils.toMeteringRectangle(
                    cameraBoundaries, exposurePoint.first, exposurePoint.second, orientationAndCrop
            );
        }
    }

    public boolean isMeteringSupported() {
        Integer meteringRegions = host.getMaxExposureRegions();
        // A null or zero maximum means the device can't meter exposure regions, so configure
        // leaves the request untouched.
        return meteringRegions != null && meteringRegions > 0;
    }
}
