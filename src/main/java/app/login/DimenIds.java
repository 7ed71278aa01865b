/*
 * Integer resource IDs: four numeric values assigned in the static block, plus the enabled and
 * disabled account button colors, which are color resources despite the class name.
 */
package app.login;

import com.lxxjandroid.cameraaccts.R;

/**
 * 资源 ID 常量
 */
public final class DimenIds {
    public static final int dimenIdA;
    public static final int dimenIdB;
    public static final int dimenIdC;
    public static final int dimenIdD;
    public static final int bg_button_enabled = R.color.account_button_enabled;
    public static final int bg_button_disabled = R.color.account_button_disabled;

    static {
        dimenIdA = 2131165311;
        dimenIdB = 2131165324;
        dimenIdC = 2131165312;
        dimenIdD = 2131165323;
    }
}
