/*
 * Holds thirty-one int constants named ICON_01 to ICON_31. No code here computes or checks them,
 * and the order of the names does not follow the order of the values. Each is a static final int
 * with a literal initializer, so Java copies the value into every class that uses it at compile
 * time. Editing one here therefore takes effect only after those classes are recompiled.
 */
package app.resids;

/**
 * Declares only constants, so it carries no state and needs no instance.
 */
public final class DrawableIds {
    public static final int ICON_01 = 2131231126;
    public static final int ICON_02 = 2131231372;
    public static final int ICON_03 = 2131231292;
    public static final int ICON_04 = 2131231498;
    public static final int ICON_05 = 2131231495;
    public static final int ICON_06 = 2131231485;
    public static final int ICON_07 = 2131231036;
    public static final int ICON_08 = 2131231415;
    public static final int ICON_09 = 2131231373;
    public static final int ICON_10 = 2131231314;
    public static final int ICON_11 = 2131231482;
    public static final int ICON_12 = 2131230907;
    public static final int ICON_13 = 2131231518;
    public static final int ICON_14 = 2131231079;
    public static final int ICON_15 = 2131231417;
    public static final int ICON_16 = 2131231127;
    public static final int ICON_17 = 2131231439;
    public static final int ICON_18 = 2131231435;
    public static final int ICON_19 = 2131231037;
    public static final int ICON_20 = 2131231371;
    public static final int ICON_21 = 2131231034;
    public static final int ICON_22 = 2131231035;
    public static final int ICON_23 = 2131231517;
    public static final int ICON_24 = 2131230991;
    public static final int ICON_25 = 2131231416;
    public static final int ICON_26 = 2131231306;
    public static final int ICON_27 = 2131231060;
    public static final int ICON_28 = 2131231078;
    public static final int ICON_29 = 2131231483;
    public static final int ICON_30 = 2131231077;
    public static final int ICON_31 = 2131231033;
}
