/*
 * Seventeen distinct constants within 0x7f0b0000 to 0x7f0bffff, inlined at compile time into the
 * classes that read them.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupG {
  public static final int RES_01 = 0x7f0b0067;
  public static final int RES_02 = 0x7f0b006c;
  public static final int RES_03 = 0x7f0b0054;
  public static final int RES_04 = 0x7f0b0072;
  /**
   * RES_05, RES_12 and RES_17 hold consecutive values 0x7f0b003b to 0x7f0b003d; likewise RES_10,
   * RES_11 and RES_03 run 0x52 to 0x54 in the low byte, and RES_08, RES_14 and RES_16 run 0x56 to
   * 0x58.
   */
  public static final int RES_05 = 0x7f0b003b;
  public static final int RES_06 = 0x7f0b0065;
  public static final int RES_07 = 0x7f0b0069;
  public static final int RES_08 = 0x7f0b0056;
  public static final int RES_09 = 0x7f0b0073;
  public static final int RES_10 = 0x7f0b0052;
  public static final int RES_11 = 0x7f0b0053;
  public static final int RES_12 = 0x7f0b003c;
  public static final int RES_13 = 0x7f0b006d;
  public static final int RES_14 = 0x7f0b0057;
  public static final int RES_15 = 0x7f0b0064;
  public static final int RES_16 = 0x7f0b0058;
  public static final int RES_17 = 0x7f0b003d;
}
