/*
 * Shows short toasts from any thread: inputs are checked, the context is swapped for its
 * application context, and bolts Task schedules the display on the UI thread. showToast then picks
 * the context by API level and hands off to ToastCompat, silently dropping any exception.
 */
package app.toast;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import codec.StringCodec;
import bolts.Task;

public class ToastUtils {
    public static final String TAG = StringCodec.transform(new byte[] {}, new byte[] {});

    public static void showAsync(Context context, String message) {
        if (context == null) return;

        Context appContext = getAppContext(context);
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) return;

        // Task.UI_THREAD_EXECUTOR runs the call on the main thread, whatever thread called
        // showAsync.
        Task.call(() -> showShortToast(appContext, message), Task.UI_THREAD_EXECUTOR);
    }

    public static Context getAppContext(Context context) {
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when no application context is available.
        return appContext != null ? appContext : context;
    }

    /**
     * Returns Void so the method fits the Callable that Task.call expects.
     */
    public static Void showShortToast(Context context, String message) throws Exception {
        showToast(context, message, Toast.LENGTH_SHORT);
        return null;
    }

    public static void showToast(Context context, String message, int duration) {
        try {
            // Above API 29 the application context is forced; at 29 or below the given context is
            // used unchanged.
            Context toastContext = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? getAppContext(context) : context;
            ToastCompat.showCompat(toastContext, message, duration);
        } catch (Exception e) {
        }
    }

    public static void showToastById(Context context, int resId) {
        if (context == null) return;
        // The string is resolved on the caller's thread, before anything is scheduled.
        showAsync(context, context.getString(resId));
    }
}
