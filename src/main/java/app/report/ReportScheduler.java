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
}
