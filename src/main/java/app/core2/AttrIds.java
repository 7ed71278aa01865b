/*
 * Groups two public static final int constants, colorAttr and sizeAttr, in one final class.
 */
package app.core2;

/** 资源ID常量 */
public final class AttrIds {
    public static final int colorAttr = 2130772024;
    public static final int sizeAttr = 2130772025;
}
