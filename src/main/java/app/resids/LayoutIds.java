/*
 * Holds seven int constants named LAYOUT_1 to LAYOUT_7, inlined at compile time into each class
 * that reads them.
 */
package app.resids;

public final class LayoutIds {
    public static final int LAYOUT_1 = 2131427507;
    public static final int LAYOUT_2 = 2131427502;
    public static final int LAYOUT_3 = 2131427510;
    public static final int LAYOUT_4 = 2131427505;
    public static final int LAYOUT_5 = 2131427506;
    public static final int LAYOUT_6 = 2131427503;
    public static final int LAYOUT_7 = 2131427504;
}
