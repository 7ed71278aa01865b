/*
 * Holds one int constant, MENU_1, inlined into each class that reads it.
 */
package app.resids;

public final class MenuIds {
    public static final int MENU_1 = 2131492864;
}
