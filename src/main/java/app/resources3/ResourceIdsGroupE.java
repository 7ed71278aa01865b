/*
 * Seven distinct constants with upper half 0x7F07, written in uppercase hex, which Java reads the
 * same as lowercase.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupE {
  public static final int RES_01 = 0x7F0700CC;
  public static final int RES_02 = 0x7F070087;
  public static final int RES_03 = 0x7F0700D2;
  public static final int RES_04 = 0x7F0700C9;
  public static final int RES_05 = 0x7F0700CA;
  public static final int RES_06 = 0x7F0700BC;
  public static final int RES_07 = 0x7F0700BE;
}
