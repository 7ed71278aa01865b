/*
 * Four Android resource identifiers as inlined int constants, each value equal to its hexadecimal
 * name, for example 0x7f110008 = 2131820552.
 */
package app.resources2;

/**
 * Android resource identifiers.
 */
public final class ResourceIdsCompact {

    public static final int id7f110008 = 2131820552;
    public static final int id7f1101f6 = 2131821046;
    public static final int id7f1101e9 = 2131821033;
    public static final int id7f1101f5 = 2131821045;

}
