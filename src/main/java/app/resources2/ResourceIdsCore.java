/*
 * Holds Android resource identifiers in the 0x7f0b block as public int constants whose hexadecimal
 * names equal their values. As compile-time constants they are copied into callers when those
 * compile, so edits here take effect only after the callers are recompiled.
 */
package app.resources2;

/**
 * Android resource identifiers.
 */
public final class ResourceIdsCore {

    public static final int id7f0b0012 = 2131427346;
    public static final int id7f0b0019 = 2131427353;
    public static final int id7f0b0015 = 2131427349;
    public static final int id7f0b000c = 2131427340;
    public static final int id7f0b009c = 2131427484;
    public static final int id7f0b001b = 2131427355;
    public static final int id7f0b0017 = 2131427351;
    /**
     * Base of the block: 0x7f0b0000 is 2131427328, and each other field here adds its low hex
     * digits to it.
     */
    public static final int id7f0b0000 = 2131427328;
    public static final int id7f0b0011 = 2131427345;
    public static final int id7f0b0013 = 2131427347;
    public static final int id7f0b000d = 2131427341;
    public static final int id7f0b0018 = 2131427352;
    public static final int id7f0b0005 = 2131427333;
    public static final int id7f0b000b = 2131427339;
    public static final int id7f0b0002 = 2131427330;
    public static final int id7f0b0016 = 2131427350;
    public static final int id7f0b000e = 2131427342;
    public static final int id7f0b0010 = 2131427344;
    public static final int id7f0b000f = 2131427343;
    public static final int id7f0b0003 = 2131427331;

}
