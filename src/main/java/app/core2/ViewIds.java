/*
 * Groups seven distinct public static final int identifiers in one final class; as compile-time
 * constants, their values are copied into any code that reads them.
 */
package app.core2;

/** R.id常量 */
public final class ViewIds {
    public static final int tabLayout = 2131427372;
    public static final int listView = 2131427364;
    public static final int titleView = 2131427373;
    public static final int iconView = 2131427367;
    public static final int emptyView = 2131427371;
    public static final int buttonView = 2131427365;
    public static final int imageView = 2131427366;
}
