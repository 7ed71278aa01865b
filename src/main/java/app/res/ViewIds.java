/*
 * View resource ids held as int constants, all sharing the 0x7f08 prefix. The ids fall into two
 * clusters: low ones from 0x7f080014 to 0x7f080034 and high ones from 0x7f080299 to 0x7f0802a5.
 */
package app.res;

/**
 * Resource id constants.
 */
public final class ViewIds {
    /**
     * Letter suffixes follow declaration order, not numeric order; viewIdA is 0x7f08001f, while
     * the later viewIdR is lower at 0x7f080014.
     */
    public static final int viewIdA = 0x7f08001f;
    public static final int viewIdB = 0x7f080025;
    public static final int viewIdC = 0x7f080021;
    public static final int viewIdD = 0x7f080034;
    /**
     * First id of the high cluster; the two clusters are interleaved throughout the list rather
     * than grouped.
     */
    public static final int viewIdE = 0x7f0802a0;
    public static final int viewIdF = 0x7f0802a3;
    public static final int viewIdG = 0x7f0802a5;
    public static final int viewIdH = 0x7f080030;
    public static final int viewIdI = 0x7f08002f;
    public static final int viewIdJ = 0x7f08002e;
    public static final int viewIdK = 0x7f08029d;
    public static final int viewIdL = 0x7f080019;
    public static final int viewIdM = 0x7f080027;
    public static final int viewIdN = 0x7f080026;
    public static final int viewIdO = 0x7f0802a1;
    public static final int viewIdP = 0x7f080023;
    public static final int viewIdQ = 0x7f08002c;
    public static final int viewIdR = 0x7f080014;
    public static final int viewIdS = 0x7f08029a;
    public static final int viewIdT = 0x7f080032;
    public static final int viewIdU = 0x7f08029f;
    public static final int viewIdV = 0x7f08001e;
    public static final int viewIdW = 0x7f080029;
    public static final int viewIdX = 0x7f0802a4;
    public static final int viewIdY = 0x7f080020;
    public static final int viewIdZ = 0x7f08002b;
    /**
     * Two-letter suffixes continue after viewIdZ, running from viewIdAa to viewIdAs, and keep the
     * same unordered mix of low and high ids.
     */
    public static final int viewIdAa = 0x7f08002a;
    public static final int viewIdAb = 0x7f08001a;
    public static final int viewIdAc = 0x7f080024;
    public static final int viewIdAd = 0x7f080017;
    public static final int viewIdAe = 0x7f080018;
    public static final int viewIdAf = 0x7f080031;
    public static final int viewIdAg = 0x7f08029e;
    public static final int viewIdAh = 0x7f08029c;
    public static final int viewIdAi = 0x7f080015;
    public static final int viewIdAj = 0x7f080299;
    public static final int viewIdAk = 0x7f080028;
    public static final int viewIdAl = 0x7f080022;
    public static final int viewIdAm = 0x7f08001b;
    public static final int viewIdAn = 0x7f08029b;
    public static final int viewIdAo = 0x7f08001d;
    public static final int viewIdAp = 0x7f08002d;
    public static final int viewIdAq = 0x7f08001c;
    public static final int viewIdAr = 0x7f080016;
    public static final int viewIdAs = 0x7f080033;
}
