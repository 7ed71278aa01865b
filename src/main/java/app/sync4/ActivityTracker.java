package app.sync4;

import baseinfo.BaseInfoSource;

/** Holds the app's device-info source for the status sync. */
public final class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();

    public BaseInfoSource infoSource;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public BaseInfoSource getInfoSource() {
        return infoSource;
    }
}
