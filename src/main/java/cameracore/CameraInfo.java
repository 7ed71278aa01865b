/*
 * Reads a camera's auto-exposure frame-rate ranges, its maximum number of exposure metering
 * regions and its noise reduction modes from its characteristics.
 */
package cameracore;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

/**
 * What a camera reports about itself, read from its characteristics.
 */
public class CameraInfo {
    public final CameraCharacteristics characteristics;

    public CameraInfo(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Range<Integer>[] getSupportedFpsRanges() {
        // Each getter returns null when the device doesn't report that key.
        return characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
    }

    public Integer getMaxExposureRegions() {
        return characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
    }

    public int[] supportedNoiseModes() {
        return characteristics.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES);
    }
}
