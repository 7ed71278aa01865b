/*
 * Checks how WebViewPool lends and refills views. A pool of one lends its pooled view to an
 * activity, leaving the slot empty. While the slot is empty, obtain creates a fresh view.
 * Releasing the lent view switches its context back to the application and fills the slot with a
 * different new view.
 */
package app.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.MutableContextWrapper;

import com.brilaria.lazyprofit.web.LpWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewPoolTest {

    @Test
    public void pooledViewIsLentToTheScreenAndReplacedWhenReleased() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewPool pool = WebViewPool.COMPANION.getInstance();
        // A size of 1 gives a single slot, which init fills with a ready view.
        pool.init(app, 1);
        LpWebView pooled = pool.pool[0];

        LpWebView view = pool.obtain(activity);
        assertSame(pooled, view);
        assertNull(pool.pool[0]);
        // The pooled view's context is a MutableContextWrapper whose base is switched to the
        // activity when it is lent.
        assertSame(activity, ((MutableContextWrapper) view.getContext()).getBaseContext());
        // The pool is empty: the next caller gets a fresh view.
        assertNotSame(view, pool.obtain(activity));

        // Releasing sets the view's base context back to the application instead of keeping the
        // activity.
        view.releaseWebView();
        assertSame(app, ((MutableContextWrapper) view.getContext()).getBaseContext());
        assertNotNull(pool.pool[0]);
        // The slot is refilled with a new view, not the one just released.
        assertNotSame(view, pool.pool[0]);
    }
}
