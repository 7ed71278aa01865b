/*
 * Shows toasts, and on API 25 routes them through a runnable on the main thread that reuses one
 * static Toast. That runnable creates or updates the shared toast, then swaps the Handler inside
 * the toast's internal object for a SafeHandler that discards exceptions from dispatched messages,
 * applies gravity and shows it. The reflective Field lookups are cached in static fields, guarded
 * by reflectionReady. Other API levels call Toast.makeText directly with no hook.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import codec.StringCodec;

import java.lang.reflect.Field;

public class ToastCompat {
    public static final String toastTnName = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String tnHandlerName = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String handlerFieldName = StringCodec.transform(new byte[] {}, new byte[] {});

    /**
     * Cached after the first successful lookup in replaceHandler; the names come from the decoded
     * strings above.
     */
    public static Field tnField;
    public static Field handlerField;
    public static boolean reflectionReady = false;
    /**
     * One toast shared by every ToastRunnable, so later messages update it instead of creating new
     * ones.
     */
    public static Toast currentToast;

    public static void showCompat(Context context, CharSequence message, int duration) {
        // Only API 25 takes the reused-toast path; every other level, API 24 included, shows a
        // fresh toast directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastRunnable runnable = new ToastRunnable(context, message, duration);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A finishing or destroyed activity gets no toast at all.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(runnable);
            } else {
                // Non-activity contexts post to their main looper, because the runnable touches
                // the toast there.
                new Handler(context.getMainLooper()).post(runnable);
            }
        } else {
            Toast.makeText(context, message, duration).show();
        }
    }

    // Only Android 7.0 and 7.1 get the handler wrapped
    public static boolean needsHandlerHook() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 ||
               Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }

    // Swaps the handler inside the Toast's internal object for one that swallows exceptions
    public static void replaceHandler(Toast toast) {
        if (!needsHandlerHook()) return;

        try {
            // reflectionReady is set only after all four steps succeed, so a failed lookup is
            // retried on the next call.
            if (!reflectionReady) {
                tnField = Toast.class.getDeclaredField(tnHandlerName);
                tnField.setAccessible(true);
                // The handler field is looked up on the declared type of the internal field, not
                // on Toast.
                handlerField = tnField.getType().getDeclaredField(handlerFieldName);
                handlerField.setAccessible(true);
                reflectionReady = true;
            }

            Object tnObj = tnField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(tnObj);
            // The wrapper keeps the original so normal messages still reach its handleMessage.
            handlerField.set(tnObj, new SafeHandler(originalHandler));
        } catch (Exception e) {
        }
    }

    public static void hookToast(Toast toast) {
        replaceHandler(toast);
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds half up: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns its argument so creation and storing fit in one call.
     */
    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static class ToastRunnable implements Runnable {
        public final Context context;
        public final CharSequence text;
        public final int duration;
        public int gravity;
        public int xOffset;
        public int yOffset;

        public ToastRunnable(Context context, CharSequence text, int duration) {
            // Defaults to bottom-centered with a 64 dp vertical offset from the bottom.
            this(context, text, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toPixels(context, 64));
        }

        public ToastRunnable(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.text = text;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                // The first run creates the toast with its own context; later runs keep that toast
                // and only change text and duration.
                if (getCurrentToast() == null) {
                    setCurrentToast(Toast.makeText(context, text, duration));
                } else {
                    getCurrentToast().setText(text);
                    getCurrentToast().setDuration(duration);
                }
                // The handler is replaced on every show, before the toast is shown.
                hookToast(getCurrentToast());
                // Gravity is reapplied each run because the toast is shared and an earlier
                // runnable may have set other values.
                getCurrentToast().setGravity(gravity, xOffset, yOffset);
                getCurrentToast().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class SafeHandler extends Handler {
        /**
         * SafeHandler is built with the no-argument Handler constructor, so it binds to the looper
         * of the thread that constructs it.
         */
        public final Handler wrappedHandler;

        public SafeHandler(Handler handler) {
            wrappedHandler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // The base dispatch runs the message's own callback, or else handleMessage below;
                // any exception either throws is discarded.
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (wrappedHandler != null) {
                    // Calls the original's handleMessage directly, so the original handler's own
                    // Callback is not consulted.
                    wrappedHandler.handleMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
