// Stand-in for the outside integrity SDK's process exit (obfuscated package LLII): kills the process shortly after a failed check.
package LLII;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

public final class ProcessExitHelper {
    public static void scheduleKill(Context context, String reason) {
        Log.e("ProcessExitHelper", "integrity check failed: " + reason);
        new Handler(Looper.getMainLooper()).postDelayed(() -> Process.killProcess(Process.myPid()), 1000L);
    }
}
