package app.device2;

import android.content.Context;

/**
 * Reads the feature switch that the device-id parameters carry; off until it is set.
 */
public final class ConfigQuery {

    public static final String KEY_FEATURE_ENABLED = "config_feature_enabled";

    public static boolean isFeatureEnabled(Context context) {
        return PreferenceUtils.getBoolean2(context, KEY_FEATURE_ENABLED, false);
    }
}
