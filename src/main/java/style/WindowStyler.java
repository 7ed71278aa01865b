/*
 * Styles an activity's window with a white status bar and dark status-bar icons. prepareWindow
 * must run before styleWindow, because a status bar color applies only while the window draws the
 * system bar backgrounds.
 */
package style;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 页面窗口样式: 白色状态栏, 深色图标
 */
public final class WindowStyler {

    public static void prepareWindow(Activity activity) {
        // Without this flag, setStatusBarColor in styleWindow has no visible effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void styleWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        // The light status bar flag turns the icons dark so they stay readable on white.
        // setSystemUiVisibility replaces all the flags set before it, so any other UI flags are
        // cleared.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
