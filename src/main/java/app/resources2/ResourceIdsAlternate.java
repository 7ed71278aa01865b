/*
 * Holds Android resource identifiers as public compile-time int constants, each named by its own
 * value written in hexadecimal after the prefix id. Every value here shares the upper half 0x7f08,
 * so only the low 16-bit entry part differs, and the fields are not sorted by value. Because they
 * are static final primitives with constant initializers, the compiler inlines them into using
 * classes, so changing a value requires recompiling those users.
 */
package app.resources2;

/**
 * Android resource identifiers.
 */
public final class ResourceIdsAlternate {

    /**
     * Worked example: 0x7f080000 is 2131230720, and adding 0xb4 (180) gives 2131230900, matching
     * the name.
     */
    public static final int id7f0800b4 = 2131230900;
    public static final int id7f08011a = 2131231002;
    public static final int id7f0800c4 = 2131230916;
    public static final int id7f080277 = 2131231351;
    public static final int id7f0802c6 = 2131231430;
    public static final int id7f080260 = 2131231328;
    public static final int id7f08025f = 2131231327;
    public static final int id7f08025e = 2131231326;
    public static final int id7f0802ae = 2131231406;
    public static final int id7f080041 = 2131230785;
    public static final int id7f0801ef = 2131231215;
    public static final int id7f080198 = 2131231128;
    /**
     * Largest entry in this class: 0x2d1 (721) gives 2131230720 + 721 = 2131231441.
     */
    public static final int id7f0802d1 = 2131231441;
    public static final int id7f0800cb = 2131230923;
    public static final int id7f08025c = 2131231324;
    public static final int id7f080039 = 2131230777;
    public static final int id7f080293 = 2131231379;
    public static final int id7f080262 = 2131231330;
    public static final int id7f0802c3 = 2131231427;
    public static final int id7f08008c = 2131230860;
    public static final int id7f080256 = 2131231318;
    public static final int id7f0800b5 = 2131230901;
    public static final int id7f08025b = 2131231323;
    public static final int id7f080257 = 2131231319;
    public static final int id7f080045 = 2131230789;
    public static final int id7f0800f1 = 2131230961;
    public static final int id7f08003e = 2131230782;
    public static final int id7f08003f = 2131230783;
    public static final int id7f080261 = 2131231329;
    public static final int id7f0802c1 = 2131231425;
    public static final int id7f0802ad = 2131231405;
    public static final int id7f08003a = 2131230778;
    public static final int id7f08027a = 2131231354;
    public static final int id7f080255 = 2131231317;
    public static final int id7f0800c5 = 2131230917;
    public static final int id7f080047 = 2131230791;
    public static final int id7f080294 = 2131231380;
    public static final int id7f080051 = 2131230801;
    public static final int id7f08025d = 2131231325;
    public static final int id7f080048 = 2131230792;
    public static final int id7f08003b = 2131230779;
    /**
     * The leading 0x7f byte stays below 0x80, so each value here is positive as a signed Java int.
     */
    public static final int id7f080268 = 2131231336;

}
