/*
 * For sampled devices only, adds cache statistics to the launch bundle passed to onLaunch. It puts
 * a fixed version string under CV_s, the row count from CacheStore under CS_AC_l, and the number
 * of entries in the app files directory under CS_FC_l.
 */
package app.analytics3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.device2.Sampler;
import app.identity.AppContext;
import app.analytics5.Analytics;

public final class BundleStatsReporter implements Analytics.LaunchListener {

    public static final ReporterMarker companion = new ReporterMarker((byte) 0);

    public static final class ReporterMarker {
        public ReporterMarker(byte b) {
            this();
        }

        public ReporterMarker() {}
    }

    @Override
    @SuppressLint("LongLogTag")
    public final void onLaunch(Bundle bundle, Context context) {
        if (bundle == null) {
            return;
        }
        // Unless Sampler accepts this context with argument 1, the method returns early and leaves
        // the bundle unchanged.
        if (!Sampler.isSampled(AppContext.getContext(), 1)) {
            return;
        }
        bundle.putString("CV_s", "1.8.0");
        // countEntries gives 0 when the database is not initialised or cannot be opened, so 0 here
        // does not always mean an empty cache.
        bundle.putInt("CS_AC_l", CacheStore.countEntries());
        String[] list = AppFiles.getFilesDir(AppContext.getContext()).list();
        // A null directory listing counts as 0 files.
        bundle.putInt("CS_FC_l", list != null ? list.length : 0);
    }
}
