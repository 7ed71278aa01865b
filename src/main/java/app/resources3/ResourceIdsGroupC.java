/*
 * Two compile-time constants sharing upper half 0x7f09, inlined wherever they are referenced.
 */
package app.resources3;

// Resource identifiers.
public final class ResourceIdsGroupC {
  public static final int RES_01 = 0x7f090003;
  public static final int RES_02 = 0x7f090017;
}
