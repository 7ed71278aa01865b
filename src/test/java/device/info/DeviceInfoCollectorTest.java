/*
 * Sets up the SDK context with the test application, then asks DeviceInfoCollector for answers by
 * method name through invokeAsync: the package name, the brand in the device-info map, and null
 * for an unknown name.
 */
package device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import app.identity.SdkFacade;

import bolts.Task;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    private Object call(String method) {
        Task<?> task = new DeviceInfoCollector().invokeAsync(method, null);
        // Runs what is queued on the main looper so the task is finished before getResult reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    @Test
    public void gettersAnswerByNameAndUnknownNamesGiveNull() {
        SdkFacade.setupContext(RuntimeEnvironment.getApplication());

        assertEquals("com.lxxjandroid.cameraaccts", call("getPackageName"));
        assertEquals(Build.BRAND, ((Map<?, ?>) call("getDeviceInfo")).get("brand"));
        assertNull(call("getBattery"));
    }
}
