/*
 * Collects Android resource identifiers from the 0x7f03 block as public int constants, each name
 * spelling its own value in hexadecimal after id. The fields are in no numeric order, and some are
 * adjacent, such as 0x7f030259 and 0x7f03025a, which differ by one. Being compile-time constants,
 * they are inlined into referencing classes, which must be rebuilt when a value changes.
 */
package app.resources2;

/**
 * Android resource identifiers.
 */
public final class ResourceIdsExtended {

    /**
     * Worked example: 0x7f030000 is 2130903040, and adding 0x32 (50) gives 2130903090.
     */
    public static final int id7f030032 = 2130903090;
    public static final int id7f0300aa = 2130903210;
    public static final int id7f03003b = 2130903099;
    public static final int id7f0302fb = 2130903803;
    /**
     * Highest entry in this class: 0x5e4 (1508) above the base yields 2130904548.
     */
    public static final int id7f0305e4 = 2130904548;
    public static final int id7f030158 = 2130903384;
    public static final int id7f030153 = 2130903379;
    public static final int id7f03013f = 2130903359;
    public static final int id7f030507 = 2130904327;
    public static final int id7f03001b = 2130903067;
    public static final int id7f0300e5 = 2130903269;
    public static final int id7f0300b3 = 2130903219;
    public static final int id7f03004c = 2130903116;
    public static final int id7f0300f2 = 2130903282;
    public static final int id7f030014 = 2130903060;
    public static final int id7f0304be = 2130904254;
    public static final int id7f030259 = 2130903641;
    public static final int id7f0305e3 = 2130904547;
    public static final int id7f030031 = 2130903089;
    public static final int id7f0300e8 = 2130903272;
    public static final int id7f03003a = 2130903098;
    public static final int id7f0300ea = 2130903274;
    public static final int id7f0300e9 = 2130903273;
    public static final int id7f03001c = 2130903068;
    public static final int id7f030090 = 2130903184;
    public static final int id7f030019 = 2130903065;
    public static final int id7f03001a = 2130903066;
    public static final int id7f0301d3 = 2130903507;
    public static final int id7f0305ae = 2130904494;
    public static final int id7f0304e5 = 2130904293;
    public static final int id7f030015 = 2130903061;
    public static final int id7f0304bb = 2130904251;
    public static final int id7f0300e7 = 2130903271;
    public static final int id7f03003c = 2130903100;
    public static final int id7f03001e = 2130903070;
    public static final int id7f0304e2 = 2130904290;
    public static final int id7f03002e = 2130903086;
    public static final int id7f0300f9 = 2130903289;
    public static final int id7f03002a = 2130903082;
    public static final int id7f030017 = 2130903063;
    /**
     * One above the 0x7f030259 field, so 2130903641 + 1 = 2130903642.
     */
    public static final int id7f03025a = 2130903642;

}
