/*
 * Holds forty-two distinct int constants whose upper sixteen bits are all 0x7f08, so every value
 * lies between 0x7f080000 and 0x7f08ffff and none can equal a value from the other groups, whose
 * upper halves differ. Each is a compile-time constant, so Java copies the literal into any class
 * that reads it, and a changed value reaches that class only when it is recompiled.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupA {
  public static final int RES_01 = 0x7f08018a;
  public static final int RES_02 = 0x7f0801b2;
  public static final int RES_03 = 0x7f080194;
  public static final int RES_04 = 0x7f080265;
  public static final int RES_05 = 0x7f0802be;
  public static final int RES_06 = 0x7f0801c4;
  public static final int RES_07 = 0x7f0801c1;
  public static final int RES_08 = 0x7f0801c0;
  public static final int RES_09 = 0x7f0802bb;
  public static final int RES_10 = 0x7f080182;
  public static final int RES_11 = 0x7f0801b6;
  public static final int RES_12 = 0x7f0801b3;
  public static final int RES_13 = 0x7f0802bf;
  public static final int RES_14 = 0x7f0801b0;
  public static final int RES_15 = 0x7f0801bd;
  /**
   * RES_16, 0x7f080091, is the smallest value here; declaration order is not numeric order, since
   * RES_01 at 0x7f08018a comes first.
   */
  public static final int RES_16 = 0x7f080091;
  public static final int RES_17 = 0x7f080272;
  public static final int RES_18 = 0x7f0801ca;
  public static final int RES_19 = 0x7f0802bd;
  public static final int RES_20 = 0x7f080189;
  public static final int RES_21 = 0x7f0801b8;
  public static final int RES_22 = 0x7f08018c;
  public static final int RES_23 = 0x7f0801ba;
  public static final int RES_24 = 0x7f0801b9;
  public static final int RES_25 = 0x7f080183;
  public static final int RES_26 = 0x7f0801b1;
  /**
   * RES_27 and RES_28 hold the adjacent values 0x7f0800d1 and 0x7f0800d2.
   */
  public static final int RES_27 = 0x7f0800d1;
  public static final int RES_28 = 0x7f0800d2;
  public static final int RES_29 = 0x7f0801c6;
  public static final int RES_30 = 0x7f0802bc;
  public static final int RES_31 = 0x7f0802ba;
  public static final int RES_32 = 0x7f0800a4;
  public static final int RES_33 = 0x7f080271;
  public static final int RES_34 = 0x7f0801b7;
  public static final int RES_35 = 0x7f0801ae;
  public static final int RES_36 = 0x7f080184;
  public static final int RES_37 = 0x7f0802b4;
  public static final int RES_38 = 0x7f080187;
  public static final int RES_39 = 0x7f0801bf;
  public static final int RES_40 = 0x7f080186;
  public static final int RES_41 = 0x7f0800b1;
  public static final int RES_42 = 0x7f08024c;
}
