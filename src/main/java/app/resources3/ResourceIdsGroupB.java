/*
 * Holds four distinct constants with upper half 0x7F02; uppercase hex digits give the same values
 * as lowercase.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupB {
  public static final int RES_01 = 0x7F020001;
  public static final int RES_02 = 0x7F020019;
  public static final int RES_03 = 0x7F020002;
  public static final int RES_04 = 0x7F020018;
}
