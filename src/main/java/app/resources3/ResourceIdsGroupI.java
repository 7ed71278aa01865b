/*
 * Sixteen distinct compile-time constants sharing upper half 0x7f10, declared in no numeric order.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupI {
  /**
   * RES_01, RES_07, RES_02 and RES_12 form the consecutive run 0x7f10011f to 0x7f100122, so both
   * declaration order and name order differ from value order.
   */
  public static final int RES_01 = 0x7f10011f;
  public static final int RES_02 = 0x7f100121;
  public static final int RES_03 = 0x7f1000a2;
  public static final int RES_04 = 0x7f100132;
  public static final int RES_05 = 0x7f100069;
  public static final int RES_06 = 0x7f100111;
  public static final int RES_07 = 0x7f100120;
  public static final int RES_08 = 0x7f1000ac;
  public static final int RES_09 = 0x7f100075;
  public static final int RES_10 = 0x7f100077;
  public static final int RES_11 = 0x7f100073;
  public static final int RES_12 = 0x7f100122;
  public static final int RES_13 = 0x7f100101;
  public static final int RES_14 = 0x7f10010c;
  public static final int RES_15 = 0x7f100106;
  public static final int RES_16 = 0x7f100074;
}
