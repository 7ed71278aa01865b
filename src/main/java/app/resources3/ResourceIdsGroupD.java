/*
 * Holds forty-six distinct int constants, all within 0x7f060000 to 0x7f06ffff and declared in no
 * numeric order. Each is a compile-time constant, so callers embed the literal when they are
 * compiled and see a change here only after recompiling; the values can also serve as case labels
 * in a switch.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupD {
  public static final int RES_01 = 0x7f0600b8;
  public static final int RES_02 = 0x7f0600c4;
  /**
   * RES_03 at 0x7f0600c0 opens a run of nine consecutive values up to 0x7f0600c8 held by scattered
   * names: RES_39 c1, RES_16 c2, RES_29 c3, RES_02 c4, RES_14 c5, RES_13 c6, RES_38 c7 and RES_23
   * c8.
   */
  public static final int RES_03 = 0x7f0600c0;
  /**
   * RES_04 at 0x7f06012a sits in a second consecutive run, 0x7f060129 to 0x7f06012d, shared with
   * RES_46, RES_37, RES_19 and RES_41.
   */
  public static final int RES_04 = 0x7f06012a;
  public static final int RES_05 = 0x7f060187;
  public static final int RES_06 = 0x7f06019b;
  public static final int RES_07 = 0x7f06019d;
  public static final int RES_08 = 0x7f06011b;
  public static final int RES_09 = 0x7f060117;
  public static final int RES_10 = 0x7f060115;
  public static final int RES_11 = 0x7f060144;
  public static final int RES_12 = 0x7f060089;
  public static final int RES_13 = 0x7f0600c6;
  public static final int RES_14 = 0x7f0600c5;
  public static final int RES_15 = 0x7f060193;
  public static final int RES_16 = 0x7f0600c2;
  public static final int RES_17 = 0x7f0600f4;
  public static final int RES_18 = 0x7f060062;
  public static final int RES_19 = 0x7f06012c;
  public static final int RES_20 = 0x7f06011d;
  public static final int RES_21 = 0x7f060165;
  public static final int RES_22 = 0x7f0600b3;
  public static final int RES_23 = 0x7f0600c8;
  public static final int RES_24 = 0x7f06019c;
  public static final int RES_25 = 0x7f0600bf;
  public static final int RES_26 = 0x7f0600cf;
  public static final int RES_27 = 0x7f0600ce;
  public static final int RES_28 = 0x7f06008a;
  public static final int RES_29 = 0x7f0600c3;
  public static final int RES_30 = 0x7f060076;
  public static final int RES_31 = 0x7f06007b;
  public static final int RES_32 = 0x7f06011c;
  public static final int RES_33 = 0x7f060146;
  public static final int RES_34 = 0x7f06019e;
  public static final int RES_35 = 0x7f060143;
  public static final int RES_36 = 0x7f060071;
  public static final int RES_37 = 0x7f06012b;
  public static final int RES_38 = 0x7f0600c7;
  public static final int RES_39 = 0x7f0600c1;
  public static final int RES_40 = 0x7f060090;
  public static final int RES_41 = 0x7f06012d;
  public static final int RES_42 = 0x7f0600b2;
  public static final int RES_43 = 0x7f060114;
  public static final int RES_44 = 0x7f0600b1;
  public static final int RES_45 = 0x7f060075;
  public static final int RES_46 = 0x7f060129;
}
