package app.media2;

import android.content.Context;

import app.device2.EmulatorDetector;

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

    /** Whether a hooking framework is loaded into the app. */
    public static boolean hasReflectionHook() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isDeviceSuspicious(Context context) {
        return INSTANCE.isSuspiciousEnvironment();
    }

    public static boolean isDetectedAsync(Context context) {
        return EmulatorDetector.isEmulator();
    }
}
