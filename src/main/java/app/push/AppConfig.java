/*
 * Declares the version, SDK, platform and host settings the push code queries.
 */
package app.push;

public interface AppConfig {

    int getVersionCode();

    String getDefaultHost();

    int getSdkVersion();

    int getPlatformId();

    boolean isHostOverridden();
}
