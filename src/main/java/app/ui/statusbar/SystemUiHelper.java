/*
 * Sets status bar icon styling through one of three routes chosen by RomUtils.getRomType: standard
 * system UI visibility flags, a reflective call on the window, or a reflective flag bit in the
 * window's layout parameters. Both reflective routes first set layout flags and fall back to the
 * standard route when reflection fails. applyFullscreenFlag turns the style bit on when true and
 * off when false. In setLightStatusBar, hideWhenFloating decides whether the layout flags are
 * kept.
 */
package app.ui.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import app.codec.StringCodec;

public class SystemUiHelper {

    public static void setStatusBarDarkMode(Activity activity, boolean statusBarDark, boolean navBarDark, boolean hideWhenFloating, boolean applyFullscreenFlag) {
        // Type 1 uses the standard route only when the property version is 7 or higher; type 4
        // matches no case and leaves the window untouched.
        switch (RomUtils.getRomType()) {
            case 1:
                if (RomUtils.getSystemPropertyVersion() >= 7) {
                    setLightStatusBar(activity, statusBarDark, navBarDark, hideWhenFloating, applyFullscreenFlag);
                } else {
                    setMiuiDarkMode(activity, statusBarDark, navBarDark, hideWhenFloating, applyFullscreenFlag);
                }
                break;
            case 2:
                setFlymeDarkMode(activity, statusBarDark, navBarDark, hideWhenFloating, applyFullscreenFlag);
                break;
            case 3:
                setLightStatusBar(activity, statusBarDark, navBarDark, hideWhenFloating, applyFullscreenFlag);
                break;
        }
    }

    public static void setSystemUiVisibilityFlags(Activity activity, boolean statusBarOrNavDark, boolean statusBarDark) {
        View decorView;
        // 256 is LAYOUT_STABLE and 1024 is LAYOUT_FULLSCREEN; the true/false pair matches no
        // branch and leaves the flags as they were.
        if (statusBarOrNavDark && statusBarDark) {
            decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(256);
        } else if (!statusBarOrNavDark && !statusBarDark) {
            decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(1024 | 256);
        } else if (!statusBarOrNavDark && statusBarDark) {
            decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(1024 | 256);
        }
    }

    public static boolean setMiuiDarkMode(Activity activity, boolean statusBarOrNavDark, boolean statusBarDark, boolean hideWhenFloating, boolean applyFullscreenFlag) {
        setSystemUiVisibilityFlags(activity, statusBarOrNavDark, statusBarDark);
        Class<?> cls = activity.getWindow().getClass();
        try {
            Class<?> flagClass = Class.forName(StringCodec.transform(new byte[]{}, new byte[]{}));
            // The field is read with the class object as target, which reflection accepts only for
            // a static field.
            int flag = flagClass.getField(StringCodec.transform(new byte[]{}, new byte[]{})).getInt(flagClass);
            // Passes flag or 0 as the first argument, depending on applyFullscreenFlag, and flag
            // as the second.
            cls.getMethod(
                    StringCodec.transform(new byte[]{}, new byte[]{}),
                    Integer.TYPE, Integer.TYPE
            ).invoke(activity.getWindow(), applyFullscreenFlag ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            // Any failure in class loading, lookup or invocation lands here, uses the standard
            // route and returns false.
            setLightStatusBar(activity, statusBarOrNavDark, statusBarDark, hideWhenFloating, applyFullscreenFlag);
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setLightStatusBar(Activity activity, boolean statusBarOrNavDark, boolean statusBarDark, boolean hideWhenFloating, boolean applyFullscreenFlag) {
        // Exceptions are swallowed silently, so a failure leaves whatever flags were already set.
        try {
            // 8192 is LIGHT_STATUS_BAR, honored only from API 23 (M), hence the version checks;
            // 8448 is 8192|256 and 9472 is 8192|1024|256.
            if (hideWhenFloating) {
                Window win = activity.getWindow();
                int sdkInt = Build.VERSION.SDK_INT;
                // As in setSystemUiVisibilityFlags, the true/false pair sets nothing.
                if (statusBarOrNavDark && statusBarDark) {
                    if (applyFullscreenFlag && sdkInt >= Build.VERSION_CODES.M) {
                        win.getDecorView().setSystemUiVisibility(8448);
                    } else {
                        win.getDecorView().setSystemUiVisibility(256);
                    }
                } else if (!statusBarOrNavDark && !statusBarDark) {
                    if (applyFullscreenFlag && sdkInt >= Build.VERSION_CODES.M) {
                        win.getDecorView().setSystemUiVisibility(9472);
                    } else {
                        win.getDecorView().setSystemUiVisibility(256 | 1024);
                    }
                } else if (!statusBarOrNavDark && statusBarDark) {
                    if (applyFullscreenFlag && sdkInt >= Build.VERSION_CODES.M) {
                        win.getDecorView().setSystemUiVisibility(9472);
                    } else {
                        win.getDecorView().setSystemUiVisibility(1024 | 256);
                    }
                }
            } else {
                View decor = activity.getWindow().getDecorView();
                // Without hideWhenFloating the layout flags are dropped: 0 clears every visibility
                // flag, and 8192 keeps only the style bit.
                if (!applyFullscreenFlag || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    decor.setSystemUiVisibility(0);
                } else {
                    decor.setSystemUiVisibility(8192);
                }
            }
        } catch (Exception e) {
        }
    }

    public static boolean setFlymeDarkMode(Activity activity, boolean statusBarOrNavDark, boolean statusBarDark, boolean hideWhenFloating, boolean applyFullscreenFlag) {
        boolean result = false;
        // A null activity returns false without touching the window.
        if (activity != null) {
            setSystemUiVisibilityFlags(activity, statusBarOrNavDark, statusBarDark);
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlagField = WindowManager.LayoutParams.class.getDeclaredField(
                        StringCodec.transform(new byte[]{}, new byte[]{}));
                Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(
                        StringCodec.transform(new byte[]{}, new byte[]{}));
                darkFlagField.setAccessible(true);
                flagsField.setAccessible(true);
                // The first field is read as static (null target), the second from this window's
                // attributes.
                int darkFlag = darkFlagField.getInt(null);
                int value = flagsField.getInt(lp);
                // Sets or clears the bit: with flags 0x1 and a bit of 0x200, setting gives 0x201
                // and clearing leaves 0x1.
                if (applyFullscreenFlag) {
                    value |= darkFlag;
                } else {
                    value &= ~darkFlag;
                }
                flagsField.setInt(lp, value);
                // The edited attributes take effect only once they are written back with
                // setAttributes.
                activity.getWindow().setAttributes(lp);
                result = true;
                // A display version of 7 or more also applies the standard flags on top.
                if (RomUtils.getMiuiVersionFromDisplay() >= 7) {
                    setLightStatusBar(activity, statusBarOrNavDark, statusBarDark, hideWhenFloating, applyFullscreenFlag);
                }
                return true;
            } catch (Exception e) {
                setLightStatusBar(activity, statusBarOrNavDark, statusBarDark, hideWhenFloating, applyFullscreenFlag);
                // result is already true if the failure came after the attributes were written.
                return result;
            }
        }
        return result;
    }
}
