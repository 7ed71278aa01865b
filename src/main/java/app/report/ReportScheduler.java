package app.report;

/**
 * What the report SDK asks the app for: vendor, channel and the fallbacks for its ids. The defaults
 * are empty; the start-up overrides them from the module config.
 */
public abstract class ReportScheduler {
    public String getVendor() {
        return "";
    }

    public String getFallbackChannel() {
        return "";
    }

    public String getAndroidIdFallback() {
        return "";
    }

    public String getSdkName() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public boolean isOaidEnabled() {
        return true;
    }

    public boolean isDeviceIdEnabled() {
        return true;
    }

    public boolean isRemoteServiceEnabled() {
        return false;
    }

    /** Prepares the settings before the first sync; nothing to prepare by default. */
    public void init() {
    }
}
