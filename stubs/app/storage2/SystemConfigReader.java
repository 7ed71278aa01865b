// Stand-in for the payment security SDK's system-config reader (renamed): a JSON config from a system
// property of that name, else from the file .SystemConfig/<name> on external storage.
package app.storage2;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

public final class SystemConfigReader {
    public static String resolveSystemConfig(String name) {
        String value = System.getProperty(name);
        if (value != null && value.length() > 0) {
            return value;
        }
        try {
            File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
