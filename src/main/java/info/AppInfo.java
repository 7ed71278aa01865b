package info;

import app.identity.SdkFacade;

/**
 * The app's version, as the main screen's channel reports it: the version name first, then the code.
 */
public final class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();

    public final String getPrimaryInfo() {
        return SdkFacade.getVersionName();
    }

    public final int getSecondaryInfo() {
        return SdkFacade.getVersionCode();
    }
}
