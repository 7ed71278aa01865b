/*
 * Groups integer resource IDs under one class: twenty-eight numeric values set in the static
 * initializer, view IDs from the app's R.id, and two Android framework checkbox drawables. The
 * numbered fields are assigned in the static block rather than at declaration, so they are not
 * compile-time constants. They cannot serve as switch case labels, and their values are read when
 * the class initializes.
 */
package app.login;

import com.lxxjandroid.cameraaccts.R;

/**
 * 资源 ID 常量
 */
public final class DrawableIds {


    /**
     * These are blank finals, so each must be assigned exactly once in the static block below, or
     * the class does not compile.
     */
    public static final int drawableId01;
    public static final int drawableId02;

    public static final int drawableId03;

    public static final int drawableId04;
    public static final int drawableId05;
    public static final int drawableId06;
    public static final int drawableId07;
    public static final int drawableId08;
    public static final int drawableId09;

    public static final int drawableId10;

    public static final int drawableId11;
    public static final int drawableId12;
    public static final int drawableId13;
    public static final int drawableId14;
    public static final int drawableId15;
    public static final int drawableId16;
    public static final int drawableId17;
    public static final int drawableId18;

    public static final int drawableId19;
    public static final int drawableId20;
    public static final int drawableId21;
    public static final int drawableId22;
    public static final int drawableId23;
    public static final int drawableId24;
    public static final int drawableId25;
    public static final int drawableId26;
    public static final int drawableId27;
    public static final int drawableId28;
    /**
     * Despite the class name, these fields alias view IDs from R.id, so they identify views, not
     * drawables.
     */
    public static final int webView = R.id.web_view;
    public static final int backButton = R.id.back_button;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_clear = R.id.iv_clear;
    public static final int et_phone = R.id.et_phone;
    public static final int btn_login = R.id.btn_login;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int ll_phone = R.id.ll_phone;
    public static final int et_code = R.id.et_code;
    public static final int tv_phone = R.id.tv_phone;
    public static final int cancel = R.id.cancel;
    /**
     * Platform checkbox images from android.R.drawable, which come with the system rather than the
     * app.
     */
    public static final int checkboxChecked = android.R.drawable.checkbox_on_background;
    public static final int checkboxUnchecked = android.R.drawable.checkbox_off_background;

    static {
        drawableId01 = 2131231051;
        drawableId02 = 2131231300;
        drawableId03 = 2131231082;
        drawableId04 = 2131231509;
        drawableId05 = 2131231506;
        drawableId06 = 2131230866;
        drawableId07 = 2131231428;
        drawableId08 = 2131231383;
        drawableId09 = 2131231097;
        drawableId10 = 2131231456;
        drawableId11 = 2131230798;
        drawableId12 = 2131231023;
        drawableId13 = 2131231451;
        drawableId14 = 2131231062;
        drawableId15 = 2131231454;
        drawableId16 = 2131231453;
        drawableId17 = 2131230896;
        drawableId18 = 2131231223;
        drawableId19 = 2131230855;
        drawableId20 = 2131230863;
        drawableId21 = 2131230800;
        drawableId22 = 2131231431;
        drawableId23 = 2131231092;
        drawableId24 = 2131230902;
        drawableId25 = 2131230995;
        drawableId26 = 2131231494;
        drawableId27 = 2131230960;
        drawableId28 = 2131230826;
    }
}
