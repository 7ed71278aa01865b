/*
 * Checks how the default factory's request features write exposure regions, noise reduction and
 * frame-rate range into a camera capture request, using shadow camera characteristics. One test
 * offers one metering region, three noise modes and four fps ranges and checks each chosen value.
 * The other test offers none of them and checks that the region and noise keys stay unset.
 */
package camera.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Range;
import android.util.Size;

import app.camera.exposure.ExposurePointFeature;
import cameracore.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class DefaultRequestFactoryTest {
    /**
     * Each test method runs on a new instance, so every test gets its own factory and a newly
     * created, set-up activity.
     */
    final RequestFactory factory = new DefaultRequestFactory();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a request builder over empty native metadata without opening a camera, so every key
     * reads null until a feature writes it.
     */
    static CaptureRequest.Builder newBuilder() {
        return new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
    }

    @Test
    public void exposurePointNoiseReductionAndFpsRangeAreWrittenIntoTheRequest() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        // A maximum of one AE region lets the exposure feature write a metering rectangle at all,
        // in contrast with the second test.
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        shadow.set(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES, new int[]{0, 1, 2});
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(5, 8), new Range<>(15, 30), new Range<>(30, 30), new Range<>(24, 60)});
        CameraInfo camera = new CameraInfo(characteristics);
        CaptureRequest.Builder builder = newBuilder();

        // The permission request built for this camera and activity is passed into the orientation
        // request, and the object that comes back is used as the exposure-point feature.
        ExposurePointFeature exposure = factory.createOrientationRequest(camera, factory.createPermissionRequest(camera, activity, null));
        exposure.setCameraBoundaries(new Size(100, 100));
        // held portrait, so the point turns a quarter to the sensor's landscape
        exposure.setExposurePoint(new DoublePair(0.2, 0.1));
        // All three features configure the same builder, so the assertions below see their
        // combined writes.
        exposure.configure(builder);
        factory.createCaptureRequest(camera).configure(builder);
        factory.createFlashRequest(camera).configure(builder);

        // The single 10 by 10 rectangle with weight 1 has its corner at 5,74, which is where the
        // feature places the turned point inside the 100 by 100 boundaries.
        assertArrayEquals(new MeteringRectangle[]{new MeteringRectangle(5, 74, 10, 10, 1)}, builder.get(CaptureRequest.CONTROL_AE_REGIONS));
        // Of the offered modes 0, 1 and 2, the request ends up with FAST.
        assertEquals(Integer.valueOf(CaptureRequest.NOISE_REDUCTION_MODE_FAST), builder.get(CaptureRequest.NOISE_REDUCTION_MODE));
        // Of the four ranges offered, 24 to 60 has the highest upper bound, and it is the range
        // that ends up in the request.
        assertEquals(new Range<>(24, 60), builder.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));
    }

    @Test
    public void cameraWithoutMeteringRegionsOrNoiseModesLeavesTheRequestAlone() {
        // Default shadow characteristics declare no AE regions and no noise-reduction modes, so
        // the same calls as in the first test must leave both keys null.
        CameraInfo camera = new CameraInfo(ShadowCameraCharacteristics.newCameraCharacteristics());
        CaptureRequest.Builder builder = newBuilder();
        ExposurePointFeature exposure = factory.createOrientationRequest(camera, factory.createPermissionRequest(camera, activity, null));
        exposure.setCameraBoundaries(new Size(100, 100));
        exposure.setExposurePoint(new DoublePair(0.5, 0.5));
        exposure.configure(builder);
        factory.createCaptureRequest(camera).configure(builder);
        assertNull(builder.get(CaptureRequest.CONTROL_AE_REGIONS));
        assertNull(builder.get(CaptureRequest.NOISE_REDUCTION_MODE));
    }
}
