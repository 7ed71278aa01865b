// Stand-in for the crash and upgrade SDK's init (renamed config.ConfigInitializer): no SDK server here, so it only logs.
package config;

import android.app.Application;
import android.util.Log;

public final class ConfigInitializer {
    public static void init(Application application, String appId, boolean debug, ConfigBuilder builder) {
        Log.i("ConfigInitializer", "init " + appId + " " + builder.appKey);
    }
}
