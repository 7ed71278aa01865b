package app.util3;

import android.os.Looper;

import bolts.Task;

import java.util.concurrent.Callable;

public class UiThreadRunner {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    // Runs the callable at once on the main thread, otherwise hands it to the UI executor.
    public static void runOnMainThread(Callable call) {
        if (isMainThread()) {
            // Exceptions from the inline call are swallowed. On the executor path they are
            // captured in the Task, which is discarded.
            try {
                call.call();
            } catch (Exception unused) {
            }
        } else {
            Task.call(call, Task.UI_THREAD_EXECUTOR);
        }
    }
}
