/*
 * Six distinct compile-time constants sharing upper half 0x7f05; RES_03 and RES_04 hold the
 * adjacent values 0x7f0500e6 and 0x7f0500e7.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupJ {
  public static final int RES_01 = 0x7f0500ea;
  public static final int RES_02 = 0x7f050076;
  public static final int RES_03 = 0x7f0500e6;
  public static final int RES_04 = 0x7f0500e7;
  public static final int RES_05 = 0x7f0500b0;
  public static final int RES_06 = 0x7f0500cf;
}
