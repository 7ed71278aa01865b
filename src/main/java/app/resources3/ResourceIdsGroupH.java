/*
 * Nineteen distinct compile-time constants sharing upper half 0x7f11, copied into every class that
 * reads them when that class is compiled.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupH {
  public static final int RES_01 = 0x7f1102e0;
  public static final int RES_02 = 0x7f11032b;
  public static final int RES_03 = 0x7f1102eb;
  /**
   * RES_04 and RES_10 are adjacent at 0x7f1102bc and 0x7f1102bd, as are RES_09 and RES_03 at
   * 0x7f1102ea and 0x7f1102eb, and RES_06 and RES_11 at 0x7f1102f2 and 0x7f1102f3.
   */
  public static final int RES_04 = 0x7f1102bc;
  public static final int RES_05 = 0x7f110330;
  public static final int RES_06 = 0x7f1102f2;
  public static final int RES_07 = 0x7f110191;
  public static final int RES_08 = 0x7f1102e4;
  public static final int RES_09 = 0x7f1102ea;
  public static final int RES_10 = 0x7f1102bd;
  public static final int RES_11 = 0x7f1102f3;
  public static final int RES_12 = 0x7f1102b5;
  public static final int RES_13 = 0x7f1102b7;
  public static final int RES_14 = 0x7f110272;
  public static final int RES_15 = 0x7f1102ee;
  public static final int RES_16 = 0x7f1102ca;
  public static final int RES_17 = 0x7f1102de;
  public static final int RES_18 = 0x7f1102d2;
  public static final int RES_19 = 0x7f1102b3;
}
