package plugin;

import config.RecoverySettings;
import crashreport.CrashReportCollector;

/**
 * The texts and ids a crash report takes from the settings or from its info provider.
 */
public final class ProviderUtils {

    public static String restartMessage(RecoverySettings config) {
        return config.getRestartMessage();
    }

    public static String exitMessage(RecoverySettings config) {
        return config.getExitMessage();
    }

    public static String getProviderLabel(CrashReportCollector.InfoProvider provider) {
        return provider == null ? null : provider.getUserId();
    }

    public static String getProviderExtra(CrashReportCollector.InfoProvider provider) {
        return provider == null ? null : provider.getChannelId();
    }
}
