package app.media2;

import java.io.File;

/**
 * Whether the app runs on a rooted device, where the privacy-bound start-up steps are skipped.
 */
public final class EnvironmentChecker {
    public static final EnvironmentChecker INSTANCE = new EnvironmentChecker();
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    public final boolean isSuspiciousEnvironment() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
