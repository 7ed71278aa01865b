/*
 * Adds itself to the window manager as an overlay window spanning the width at the top of the
 * screen, and attached records whether it is in the window so removal happens only once. Dismissal
 * either slides it up and then dismisses, or dismisses at once. When a dismiss listener is set,
 * the listener is called instead of removal, so it must remove the view itself.
 */
package overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view floating over other apps at the top of the screen, until dismissed.
 */
public class FloatingView extends FrameLayout {

    public interface DismissListener {
        void onDismissed();
    }

    public final WindowManager windowManager;
    public DismissListener dismissListener;
    public boolean attached;

    public FloatingView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(this, params);
        attached = true;
    }

    public void dismissImmediately() {
        if (dismissListener != null) {
            dismissListener.onDismissed();
        } else {
            removeFromWindow();
        }
    }

    public void dismissWithAnimation() {
        // Slides up by its own height over 200 ms, then runs the same path as an immediate
        // dismiss.
        animate().translationY(-getHeight()).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismissImmediately();
            }
        }).start();
    }

    public void removeFromWindow() {
        // The flag turns a second removal into a no-op, since removing a view that is not in the
        // window throws.
        if (attached) {
            attached = false;
            windowManager.removeViewImmediate(this);
        }
    }
}
