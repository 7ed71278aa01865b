package app.http;

import app.identity.AppContext;

/** The app version the push server's requests name in their version header. */
public class VersionInfo {

    public static String getVersion() {
        String version = AppContext.getVersionName();
        return version == null ? "" : version;
    }
}
