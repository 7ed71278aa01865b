/*
 * Starts a payment with PayLauncher from a Robolectric activity and waits for one of its
 * callbacks. It expects the failure callback to give a message and the success callback never to
 * run.
 */
package pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayLauncherTest {

    // The pay SDK stand-in answers unpaid: the purchase ends in the failure callback, never in success.
    @Test
    public void paymentEndsUnpaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean paid = new AtomicBoolean();
        AtomicReference<String> failure = new AtomicReference<>();
        // The callbacks are Kotlin functions, so each lambda returns Unit.INSTANCE; the third
        // callback does nothing in this test.
        PayLauncher.INSTANCE.launchPay(activity, "biz_content=1", () -> {
            paid.set(true);
            return Unit.INSTANCE;
        }, error -> {
            failure.set(error);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        // The answer arrives asynchronously, so this polls up to 500 times at 10 ms each, about
        // five seconds, and drains the main looper on every round.
        for (int i = 0; i < 500 && failure.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(failure.get());
        assertFalse(paid.get());
    }
}
