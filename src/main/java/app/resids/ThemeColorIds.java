/*
 * Holds ten int constants, COLOR_01 to COLOR_10. As literal static finals they are copied into
 * callers at compile time, so a change here needs those callers rebuilt.
 */
package app.resids;

public final class ThemeColorIds {
    public static final int COLOR_01 = 2131100151;
    public static final int COLOR_02 = 2131100143;
    public static final int COLOR_03 = 2131100154;
    public static final int COLOR_04 = 2131100147;
    public static final int COLOR_05 = 2131100148;
    public static final int COLOR_06 = 2131100144;
    public static final int COLOR_07 = 2131100159;
    public static final int COLOR_08 = 2131100164;
    public static final int COLOR_09 = 2131100163;
    public static final int COLOR_10 = 2131100146;
}
