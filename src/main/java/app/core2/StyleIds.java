/*
 * Groups two public static final int constants, dialogStyle and pageStyle, in one final class.
 */
package app.core2;

/** R.style常量 */
public final class StyleIds {
    public static final int dialogStyle = 2131820856;
    public static final int pageStyle = 2131821109;
}
