/*
 * Holds two int constants, inlined into each class that reads them.
 */
package resids;

public final class ColorIds {
    public static final int COLOR_1 = 2131034171;
    public static final int COLOR_2 = 2131034172;
}
