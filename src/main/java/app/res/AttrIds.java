/*
 * Three attribute resource ids, held as int constants.
 */
package app.res;

/**
 * Attribute resource ids.
 */
public final class AttrIds {
    public static final int themeAttrA = 0x7f03003e;
    public static final int themeAttrB = 0x7f0301fe;
    public static final int themeAttrC = 0x7f0302e2;
}
