package runtime;

import app.device2.ProcessUtils;

/**
 * Facts about the running process that the start-up passes to its modules.
 */
public final class RuntimeFlags {

    private RuntimeFlags() {
    }

    public static String processName() {
        return ProcessUtils.getProcessName();
    }

    /** Whether this is the app's main process (a sub-process is named "package:name"). */
    public static boolean isEnabled() {
        return processName().indexOf(':') < 0;
    }
}
