/*
 * Collects device properties: a support check that depends on debug mode and flag state, the
 * OpenGL ES version, a cached Android ID and one value read from a file line by line. Every method
 * swallows its failures and returns "", null or false instead of throwing. getAndroidId keeps its
 * result in cachedAndroidId and hands a fresh non-empty ID to EmulatorDetector, so later calls
 * skip the system lookup.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.appinfo.SecurityState;
import app.codec.StringCodec;
import app.flags.RootDetector;
import app.identity.AppContext;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Starts as ""; getAndroidId treats an empty value as not yet loaded.
     */
    public static String cachedAndroidId = "";

    /**
     * In debug mode the device is rejected unless this is the first run and, when the flag is
     * enabled, the cached flag is also true. Any device that passes must still run API level 26 or
     * higher.
     */
    public static boolean isSupportedDevice() {
        if (AppContext.SdkFacade.isDebugMode()) {
            if (!AppContext.SdkFacade.isFirstRun()) {
                return false;
            }
            if (RootDetector.FornaxFlags.isEnabled()) {
                if (!SecurityState.KeyValueCache.isFlagTrue()) {
                    return false;
                }
            }
        }
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Returns "" when the system service or its configuration info is missing.
     */
    public static String getGlEsVersion(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(
                StringCodec.Codec.transform(new byte[] {}, new byte[] {}) );
        if (am != null) {
            ConfigurationInfo info = am.getDeviceConfigurationInfo();
            if (info != null) {
                return info.getGlEsVersion();
            }
        }
        return "";
    }

    @Deprecated
    public static String getLegacyDeviceId(Context ctx) {
        return null;
    }

    /**
     * On an emulator it always returns "" and leaves the cache untouched. Otherwise it tries the
     * cached field, then EmulatorDetector's stored ID, then Settings.Secure. Only a non-empty
     * Settings value is saved, so an empty or failed read is retried on the next call.
     */
    public static String getAndroidId(Context ctx) {
        if (EmulatorDetector.isEmulator()) {
            return "";
        }
        if (TextUtils.isEmpty(cachedAndroidId)) {
            cachedAndroidId = EmulatorDetector.getStoredId();
            if (TextUtils.isEmpty(cachedAndroidId)) {
                try {
                    cachedAndroidId = Settings.Secure.getString(ctx.getContentResolver(),
                            StringCodec.Codec.transform(new byte[] {}, new byte[] {}) );
                } catch (Exception e) { }
                if (!TextUtils.isEmpty(cachedAndroidId)) {
                    EmulatorDetector.saveDeviceId(cachedAndroidId);
                }
                return cachedAndroidId;
            }
        }
        return cachedAndroidId;
    }

    /**
     * Looks for the first line, lower-cased, that contains both StringCodec strings, with the
     * second one not at position 0. It returns the trimmed text after that second match. It
     * returns null when no such line exists, when the remaining text is empty, or when reading
     * fails.
     */
    public static String readCpuInfoValue() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    StringCodec.Codec.transform(new byte[] {}, new byte[] {}) ) ));
            // Counting from 1 up to 99 means at most 99 lines are read before giving up.
            for (int i = 1; i < 100; i++) {
                String line = reader.readLine();
                if (line == null) break;
                String lower = line.toLowerCase(Locale.US);
                int colonPos = lower.indexOf( StringCodec.Codec.transform(new byte[] {}, new byte[] {}) );
                int throwPos = lower.indexOf( StringCodec.Codec.transform(new byte[] {}, new byte[] {}) );
                if (colonPos > -1 && throwPos > 0) {
                    // Skips exactly one character at throwPos, so the value starts just after it.
                    String val = lower.substring(throwPos + 1);
                    if (!TextUtils.isEmpty(val)) {
                        return val.trim();
                    }
                    return null;
                }
            }
        } catch (IOException e) {
        } finally {
            // The reader is closed on every path, including after an early return from inside the
            // loop.
            try {
                if (reader != null) reader.close();
            } catch (IOException e) { }
        }
        return null;
    }
}
