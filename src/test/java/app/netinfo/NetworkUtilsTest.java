/*
 * Checks NetworkUtils.getNetworkType against a shadowed ConnectivityManager: 9 while a connected
 * Wi-Fi network is active, and -1 once there is no active network.
 */
package app.netinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void networkTypeIsWifiOnWifiAndNoneWithoutANetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The code names the connectivity service by a hidden (here empty) string.
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        // The shadowed manager is registered on the base context under the name the code looks up,
        // so its lookup finds the manager whose state is set below.
        context.setSystemService("", cm);

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Both the per-type entry and the active network are set, so either kind of query sees the
        // same connected Wi-Fi info.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        assertEquals(9, NetworkUtils.getNetworkType(app));

        // With no active network info the method reports -1, whatever per-type entries remain.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(-1, NetworkUtils.getNetworkType(app));
    }
}
