/*
 * From API 28 the platform call gives the process name directly. Before that, the name is the
 * first NUL-terminated field of /proc/self/cmdline.
 */
package app.device2;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

/**
 * The name of the process this code runs in.
 */
public final class ProcessUtils {

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            // Only the first 256 bytes are read. read returns -1 at end of file, which leaves end
            // at 0 and gives "", the same result as any exception.
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) end++;
            return new String(buf, 0, end);
        } catch (Exception e) {
            return "";
        }
    }
}
