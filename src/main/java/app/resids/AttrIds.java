/*
 * Holds one int constant, which Java inlines into each class that reads it.
 */
package app.resids;

public final class AttrIds {
    public static final int ATTR_1 = 2130772027;
}
