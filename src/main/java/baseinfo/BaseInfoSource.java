package baseinfo;

import app.appinfo.ConfigSource;

/** What the app lets the device-info upload send, and where it goes. */
public interface BaseInfoSource extends ConfigSource {
    boolean isTelephonyInfoEnabled();

    boolean isOaidEnabled();

    String getExtraInfo();

    String getBaseUrl();

    String getUrlPath();
}
