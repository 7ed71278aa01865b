// Stand-in for the crash and upgrade SDK's user strategy (renamed config.ConfigBuilder): channel, version and test mode.
package config;

public class ConfigBuilder {
    public String appKey;
    public String versionName;
    public boolean testMode;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
