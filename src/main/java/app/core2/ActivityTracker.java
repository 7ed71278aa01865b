/*
 * A single shared holder for a list of page names, empty by default.
 */
package app.core2;

/**
 * 需要预先加载的 VIP 页面 (默认没有)
 */
public final class ActivityTracker {
    public static final Companion COMPANION = new Companion();
    private static final ActivityTracker instance = new ActivityTracker();

    /**
     * Starts as an empty array rather than null, so callers can loop over it without a check; the
     * field is public and may be replaced.
     */
    public String[] pages = new String[0];

    public static final class Companion {
        public final ActivityTracker getInstance() {
            return instance;
        }
    }

    public final String[] getPages() {
        return pages;
    }
}
