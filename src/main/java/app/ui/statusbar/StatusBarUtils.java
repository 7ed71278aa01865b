/*
 * Applies status and navigation bar colors and styles to an activity's window. applyStatusBarStyle
 * picks flag changes from two booleans, hands icon styling to SystemUiHelper, then sets both bar
 * colors. Any exception, such as requestFeature called after content is set, is printed and skips
 * the remaining steps. When both booleans are false, before API 23 in light mode, it instead makes
 * the status bar translucent and adds a transparent overlay view, and the colors are still set
 * afterwards.
 */
package app.ui.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import activity.ActivityTracker;

import app.codec.StringCodec;

import display.HexEncoder;

public class StatusBarUtils {

    public static final String overlayTag = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String overlayViewTag = StringCodec.transform(new byte[]{}, new byte[]{});

    public static void addStatusBarOverlay(Activity activity) {
        Window window = activity.getWindow();
        // The tag lookup keeps repeated calls from stacking overlays; an existing overlay only has
        // its color reset.
        View statusBarOverlay = window.getDecorView().findViewWithTag(overlayTag);
        if (statusBarOverlay == null) {
            statusBarOverlay = new View(activity);
            // Full width (-1 is MATCH_PARENT) and as tall as the status bar, pinned to the top by
            // gravity 48 (Gravity.TOP).
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, HexEncoder.getStatusBarHeight(activity));
            params.gravity = 48;
            statusBarOverlay.setLayoutParams(params);
            statusBarOverlay.setVisibility(View.VISIBLE);
            statusBarOverlay.setTag(overlayTag);
            ((ViewGroup) window.getDecorView()).addView(statusBarOverlay);
        }
        statusBarOverlay.setBackgroundColor(0);
    }

    public static void enableTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // 67108864 is FLAG_TRANSLUCENT_STATUS.
        window.addFlags(67108864);
        addStatusBarOverlay(activity);
    }

    public static void setStatusBarColors(ActivityTracker tracker, int statusBarColor, int navBarColor, boolean lightMode) {
        applyStatusBarStyle(tracker, false, false, statusBarColor, navBarColor, lightMode);
    }

    public static void applyStatusBarStyle(ActivityTracker tracker, boolean darkModeStatus, boolean darkModeNav, int statusBarColor, int navBarColor, boolean lightMode) {
        try {
            Window window = tracker.getWindow();
            // A color of 0 is passed on to SystemUiHelper as its hideWhenFloating argument.
            boolean whiteStatusBar = statusBarColor == 0;
            int sdkInt = Build.VERSION.SDK_INT;

            if (darkModeStatus && darkModeNav) {
                // Clears the translucent status and navigation flags and adds
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (Integer.MIN_VALUE), which setStatusBarColor
                // needs in order to take effect.
                window.clearFlags(67108864 | 134217728);
                SystemUiHelper.setStatusBarDarkMode(tracker, true, true, whiteStatusBar, lightMode);
                window.addFlags(Integer.MIN_VALUE);
            } else if (!darkModeStatus && !darkModeNav) {
                // Before API 23 a translucent status bar with an overlay is used instead
                if (sdkInt < Build.VERSION_CODES.M && lightMode) {
                    enableTranslucentStatusBar(tracker);
                } else {
                    // Feature 1 is FEATURE_NO_TITLE.
                    window.requestFeature(1);
                    window.clearFlags(134217728 | 67108864);
                    SystemUiHelper.setStatusBarDarkMode(tracker, false, false, whiteStatusBar, lightMode);
                    window.addFlags(Integer.MIN_VALUE);
                }
            } else if (!darkModeStatus && darkModeNav) {
                window.requestFeature(1);
                window.clearFlags(134217728 | 67108864);
                SystemUiHelper.setStatusBarDarkMode(tracker, false, true, whiteStatusBar, lightMode);
                window.addFlags(Integer.MIN_VALUE);
            } else if (darkModeStatus) {
                // Dark status with light navigation returns here, so neither bar color is set.
                return;
            }
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navBarColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
