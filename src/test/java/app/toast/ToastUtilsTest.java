/*
 * Checks that ToastUtils.showAsync shows a toast with the given text once the main looper has run
 * its queued work.
 */
package app.toast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void toastShowsItsText() {
        ToastUtils.showAsync(RuntimeEnvironment.getApplication(), "saved");
        // The toast is posted to the main looper rather than shown at once, so the looper has to
        // be idled before the check.
        ShadowLooper.idleMainLooper();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
