/*
 * Holds thirty-six distinct int constants between 0x7f030000 and 0x7f03ffff, listed in no numeric
 * order. As compile-time constants they are copied into each referencing class when that class is
 * compiled, so edits here take effect there only after those classes are rebuilt.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupF {
  public static final int RES_01 = 0x7f030158;
  public static final int RES_02 = 0x7f030295;
  public static final int RES_03 = 0x7f03015b;
  public static final int RES_04 = 0x7f0305b2;
  /**
   * RES_07, RES_06, RES_05, RES_25 and RES_15 hold the consecutive values 0x7f030558 through
   * 0x7f03055c in that order, so for the first three the names run opposite to the values.
   */
  public static final int RES_05 = 0x7f03055a;
  public static final int RES_06 = 0x7f030559;
  public static final int RES_07 = 0x7f030558;
  public static final int RES_08 = 0x7f0300e8;
  public static final int RES_09 = 0x7f03029b;
  public static final int RES_10 = 0x7f03029a;
  public static final int RES_11 = 0x7f030288;
  public static final int RES_12 = 0x7f0302e3;
  public static final int RES_13 = 0x7f03004c;
  public static final int RES_14 = 0x7f0305e4;
  public static final int RES_15 = 0x7f03055c;
  public static final int RES_16 = 0x7f0300f8;
  public static final int RES_17 = 0x7f0302c0;
  public static final int RES_18 = 0x7f03015a;
  public static final int RES_19 = 0x7f0302d1;
  public static final int RES_20 = 0x7f0302c7;
  public static final int RES_21 = 0x7f0300e9;
  public static final int RES_22 = 0x7f030289;
  public static final int RES_23 = 0x7f0300b7;
  public static final int RES_24 = 0x7f0300c6;
  public static final int RES_25 = 0x7f03055b;
  public static final int RES_26 = 0x7f03007a;
  public static final int RES_27 = 0x7f0305bd;
  public static final int RES_28 = 0x7f0302bd;
  public static final int RES_29 = 0x7f0301e2;
  public static final int RES_30 = 0x7f0300f1;
  public static final int RES_31 = 0x7f0305fa;
  public static final int RES_32 = 0x7f0300f5;
  public static final int RES_33 = 0x7f0304bb;
  public static final int RES_34 = 0x7f0300f2;
  public static final int RES_35 = 0x7f0300aa;
  public static final int RES_36 = 0x7f03059d;
}
