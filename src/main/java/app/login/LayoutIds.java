/*
 * Integer layout resource IDs: seven numeric values assigned in the static block, plus R.layout
 * references for the web view screen, the phone login screen and the bottom dialog.
 */
package app.login;

import com.lxxjandroid.cameraaccts.R;

/**
 * 资源 ID 常量
 */
public final class LayoutIds {
    public static final int layoutIdA;
    public static final int layoutIdB;
    public static final int layoutIdC;
    public static final int layoutIdD;
    public static final int layoutIdE;
    public static final int layoutIdF;
    public static final int layoutIdG;
    public static final int webViewActivity = R.layout.account_web_view;
    public static final int phoneLogin = R.layout.account_phone_login;
    public static final int bottomDialog = R.layout.account_bottom_dialog;

    static {
        layoutIdA = 2131427392;
        layoutIdB = 2131427359;
        layoutIdC = 2131427511;
        layoutIdD = 2131427390;
        layoutIdE = 2131427391;
        layoutIdF = 2131427360;
        layoutIdG = 2131427361;
    }
}
