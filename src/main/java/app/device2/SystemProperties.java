/*
 * Reads one property per call through the shared instance. It first calls the platform's property
 * class by reflection; when that throws or returns empty text, it runs getprop and reads the first
 * line of its output.
 */
package app.device2;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads Android system properties: through the hidden android.os.SystemProperties class, else
 * through the getprop command.
 */
public final class SystemProperties {
    private static final SystemProperties INSTANCE = new SystemProperties();

    public static SystemProperties getInstance() {
        return INSTANCE;
    }

    public String getPropertyOrExec(String key, String defaultValue) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, key, defaultValue);
            // Empty text counts as a miss, so a property that is set but empty also goes on to
            // getprop.
            if (value != null && !((String) value).isEmpty()) {
                return (String) value;
            }
        } catch (Exception ignored) {
        }
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"getprop", key});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                // Only the first output line is used, trimmed. No output or an empty line gives
                // defaultValue, as does any failure to start or read the process.
                return line == null || line.isEmpty() ? defaultValue : line.trim();
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
