package app.login;

/**
 * 资源 ID 常量
 */
public final class DrawableIds {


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
