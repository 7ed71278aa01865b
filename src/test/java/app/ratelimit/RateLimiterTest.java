/*
 * Checks RateLimiter against two records: one that is refused after three increments of its shown
 * count, and one with flags 128 that is refused right after its last-shown time is saved.
 * RemotePrefs and the package state receiver are registered first because the limiter's checks run
 * after that setup.
 */
package app.ratelimit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.iap.vip.AppConfigProvider;
import app.ipc.RemotePrefs;
import app.install.receiver.PackageStateReceiver;
import packages.PackageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {

    @Test
    public void anOfferIsRefusedOnceShownItsMaximumOrWithinItsTimedWindow() {
        Context context = RuntimeEnvironment.getApplication();
        // The service is registered so the limiter's stored counts and times can be written
        // through RemotePrefs.
        RemotePrefs.register(context);
        PackageStateReceiver.getInstance().register(context, new AppConfigProvider());

        PackageRecord counted = new PackageRecord();
        counted.packageName = "com.example.counted";
        counted.key = "a";
        assertTrue(RateLimiter.shouldShow(context, counted));
        // Three increments reach the limit for this record, so the next check refuses it.
        for (int i = 0; i < 3; i++) {
            RateLimiter.incrementShownCount(context, counted);
        }
        assertFalse(RateLimiter.shouldShow(context, counted));

        PackageRecord timed = new PackageRecord();
        timed.packageName = "com.example.timed";
        timed.key = "b";
        // Flags 128 puts this record under the timed check: saving the current time is enough to
        // refuse it at once.
        timed.flags = 128;
        assertTrue(RateLimiter.shouldShow(context, timed));
        RateLimiter.saveLastShownTime(context, timed);
        assertFalse(RateLimiter.shouldShow(context, timed));
    }
}
