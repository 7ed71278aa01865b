package crash;

import android.app.Application;

import config.RecoverySettings;

/**
 * Installs the crash handler when the app starts.
 */
public final class CrashModule {
    public static final CrashModule INSTANCE = new CrashModule();

    public void initialize(Application app) {
        CrashHandler.initIfEnabled(new RecoverySettings(app));
    }
}
