package app.apps;

import android.content.pm.PackageInfo;

import app.identity.SdkFacade;

import java.util.Collections;
import java.util.List;

/**
 * The packages installed on the device, read once and again when asked to refresh.
 */
public final class InstalledAppsReader {
    public static volatile List<PackageInfo> installed = Collections.emptyList();

    public static void refresh(boolean force) {
        if (force || installed.isEmpty()) {
            installed = SdkFacade.getContext().getPackageManager().getInstalledPackages(0);
        }
    }
}
