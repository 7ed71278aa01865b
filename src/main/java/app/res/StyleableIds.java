/*
 * Int arrays of attribute ids, plus separate int index constants used as positions in the values
 * read with such arrays. The arrays and the indices are declared independently of each other.
 * Their values overlap, so the index names alone don't show which slot belongs to which attribute.
 */
package app.res;

/**
 * Styleable attribute arrays and attribute indices.
 */
public final class StyleableIds {
    public static final int[] styleableAttrsA = {0x7f0304ba, 0x7f0304f2};
    /**
     * Mixes framework attribute ids (0x01 package prefix) with app ids (0x7f prefix); the last two
     * entries equal themeAttrA and themeAttrB in AttrIds.
     */
    public static final int[] styleableAttrsB = {0x010101a5, 0x0101031f, 0x01010647, 0x7f03003e, 0x7f0301fe};
    public static final int[] styleableAttrsC = {0x7f0301a3, 0x7f0301a4, 0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9};
    /**
     * Empty arrays request no attributes, so reading styled attributes with them yields no values.
     */
    public static final int[] styleableAttrsD = {};
    public static final int[] styleableAttrsE = {};
    public static final int[] styleableAttrsF = {0x010101a5, 0x01010514};

    /**
     * Several index constants share a value, so they select the same slot. For example,
     * styleTextColor and styleTextSize are both 5, and styleBgNone, styleTintOff and
     * styleAnimStart are all 0.
     */
    public static final int styleIconSize = 3;
    public static final int styleIconPad = 1;
    public static final int styleTextColor = 5;
    public static final int styleTextSize = 5;
    public static final int styleBgNone = 0;
    public static final int styleBgFirst = 1;
    public static final int styleBgDefault = 0;
    public static final int styleGravity = 10;
    public static final int styleMarginStart = 3;
    public static final int styleMarginEnd = 3;
    public static final int styleDividerShow = 2;
    public static final int styleDividerSize = 1;
    public static final int styleRadius = 8;
    public static final int styleElevation = 7;
    public static final int styleMinWidth = 3;
    public static final int styleMinHeight = 2;
    public static final int stylePadTop = 5;
    public static final int stylePadBottom = 4;
    public static final int stylePadStart = 7;
    public static final int stylePadEnd = 6;
    public static final int styleTintMode = 4;
    public static final int styleTintOff = 0;
    public static final int styleTintOn = 1;
    public static final int styleTintNone = 2;
    public static final int styleShadow = 2;
    public static final int styleShadowSize = 11;
    public static final int styleShadowAlpha = 9;
    public static final int styleShadowColor = 6;
    public static final int styleStrokeWidth = 4;
    public static final int styleStrokeColor = 6;
    public static final int styleFillColor = 8;
    public static final int styleFillNone = 1;
    public static final int styleAnimDuration = 9;
    public static final int styleAnimNone = 0;
    public static final int styleAnimStart = 0;
    public static final int styleAnimEnd = 4;
}
