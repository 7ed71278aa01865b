/*
 * Holds one int constant, inlined into each class that reads it.
 */
package resids;

public final class ThemeIds {
    public static final int THEME_ID = 2130903195;
}
