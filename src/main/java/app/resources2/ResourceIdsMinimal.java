/*
 * Holds Android resource identifiers in the 0x7f10 block as public int constants whose hexadecimal
 * names match their values; as compile-time constants they are inlined into users.
 */
package app.resources2;

/**
 * Android resource identifiers.
 */
public final class ResourceIdsMinimal {

    /**
     * Worked example: 0x7f100000 is 2131755008, and adding 0x15 (21) gives 2131755029.
     */
    public static final int id7f100015 = 2131755029;
    public static final int id7f10000c = 2131755020;
    public static final int id7f100001 = 2131755009;
    public static final int id7f100011 = 2131755025;
    public static final int id7f10000d = 2131755021;
    public static final int id7f10000a = 2131755018;
    public static final int id7f10000b = 2131755019;
    public static final int id7f100008 = 2131755016;
    public static final int id7f10000e = 2131755022;
    public static final int id7f100010 = 2131755024;
    public static final int id7f10000f = 2131755023;
    public static final int id7f100009 = 2131755017;

}
