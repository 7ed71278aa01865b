package app.account;

import android.os.Bundle;

/**
 * What the host app tells the account SDK about itself: its ids, channel and extra request parameters.
 */
public interface ConfigProvider {
    String getChannelId();

    String getAppId();

    Bundle getExtras();

    boolean isDebug();

    int[] getSupportedTypes();

    String getBuildId();

    String getAppKey();

    String getBuildIdOrNull();

    String getExtraInfo();

    /** Whether a login's account is saved as the current one. */
    default boolean isEnabled() {
        return true;
    }
}
