/*
 * Wraps the connectivity service, the wall clock and a set of download ids. Only track and forget
 * touch that set, and both hold this object's lock.
 */
package app.download2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * The network a download may use, the clock, and the downloads the engine still tracks.
 */
public class NetworkHelper {
    public final Context context;
    public final Set<Long> tracked = new HashSet<>();

    public NetworkHelper(Context context) {
        this.context = context;
    }

    public NetworkInfo getNetworkInfo(int networkType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns the active network, or null when the connectivity service is unavailable.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Wall-clock milliseconds, so the value jumps if the device clock is changed.
     */
    public long now() {
        return System.currentTimeMillis();
    }

    public synchronized void track(long id) {
        tracked.add(id);
    }

    public synchronized void forget(long id) {
        tracked.remove(id);
    }
}
