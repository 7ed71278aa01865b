/*
 * Reads the version code from the config returned by PushConfig.getConfig().
 */
package app.push;

public class VersionProvider {

    public static int getVersionCode() {
        return PushConfig.getConfig().getVersionCode();
    }
}
