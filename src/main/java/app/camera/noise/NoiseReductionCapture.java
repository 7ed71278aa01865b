/*
 * Applies a chosen noise-reduction mode to camera capture requests. The constructor fills a table
 * from mode to its integer request value, adding the minimal and zeroShutterLag entries only when
 * DeviceSupport reports extended modes. configure looks up the current mode in that table and
 * writes the result into the builder.
 */
package app.camera.noise;

import android.hardware.camera2.CaptureRequest;

import camera.request.RequestConfigurator;

import cameracore.CameraInfo;
import camera.device.DeviceSupport;

import java.util.HashMap;

public class NoiseReductionCapture extends RequestConfigurator<NoiseMode> {
    public NoiseMode mode = NoiseMode.fast;

    /**
     * Maps each mode to its {@link CaptureRequest#NOISE_REDUCTION_MODE} value.
     */
    public final HashMap<NoiseMode, Integer> modeValues;

    public NoiseReductionCapture(CameraInfo cameraInfo) {
        super(cameraInfo);

        modeValues = new HashMap<>();
        modeValues.put(NoiseMode.off, 0);
        modeValues.put(NoiseMode.fast, 1);
        modeValues.put(NoiseMode.highQuality, 2);
        if (DeviceSupport.isExtendedModeSupported()) {
            modeValues.put(NoiseMode.minimal, 3);
            modeValues.put(NoiseMode.zeroShutterLag, 4);
        }
    }

    public boolean hasModes() {
        int[] modes = host.supportedNoiseModes();

        return modes != null && modes.length > 0;
    }

    @Override
    public void configure(CaptureRequest.Builder builder) {
        // Leaves the builder untouched when the host reports no supported noise modes, whether the
        // list is null or empty.
        if (!hasModes()) return;

        builder.set(CaptureRequest.NOISE_REDUCTION_MODE, modeValues.get(mode));
    }
}
