package app.camera3;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import camera.request.RequestConfigurator;
import cameracore.CameraInfo;
import hardware.DeviceInfo;

/** Sets the AE target FPS range to the supported range with the highest upper bound. */
public class FpsRangeRequest extends RequestConfigurator<Range<Integer>> {
    public Range<Integer> selectedFpsRange;

    public FpsRangeRequest(final CameraInfo inputCameraInfo) {
        super(inputCameraInfo);

        if (isPixel4a()) {
            // the Pixel 4a always gets the fixed [30, 30] range
            this.selectedFpsRange = PIXEL_4A_FPS_RANGE;
            return;
        }

        final Range<Integer>[] availableFpsRanges = inputCameraInfo.getSupportedFpsRanges();
        if (availableFpsRanges != null) {
            for (final Range<Integer> availableFpsRange : availableFpsRanges) {
                final int upperFramesPerSecond = availableFpsRange.getUpper().intValue();
                if (upperFramesPerSecond < 10) {
                    // ranges whose upper bound is below 10 fps are skipped
                    continue;
                }

                final Range<Integer> currentlySelectedFpsRange = this.selectedFpsRange;
                if (currentlySelectedFpsRange == null) {
                    // first valid
                    this.selectedFpsRange = availableFpsRange;
                } else if (upperFramesPerSecond > currentlySelectedFpsRange.getUpper().intValue()) {
                    // keep the range with the highest upper bound
                    this.selectedFpsRange = availableFpsRange;
                }
            }
        }
    }

    public boolean isFpsRangeEnabled() {
        // subclasses may override this to skip setting the range
        return true;
    }

    @Override
    public void configure(final CaptureRequest.Builder inputRequestBuilder) {
        if (!isFpsRangeEnabled()) {
            return;
        }
        inputRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                                selectedFpsRange);
    }

    public static final Range<Integer> PIXEL_4A_FPS_RANGE = new Range<>(30, 30);

    public final boolean isPixel4a() {
        final String manufacturer = DeviceInfo.getManufacturer();
        final String model = DeviceInfo.getModel();
        return manufacturer != null &&
               manufacturer.equals("google") &&
               model != null &&
               model.equals("Pixel 4a");
    }
}
