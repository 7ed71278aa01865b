/*
 * Decides whether a delayed refresh of installed apps runs at startup. The static enabled flag
 * starts true and can be overridden once by a boolean manifest meta-data value under a decoded
 * key, while setEnabled changes it directly. scheduleEnable and onConfigChanged queue the refresh
 * only in the main process.
 */
package app.config2;

import app.apps.InstalledAppsReader;
import app.codec.StringCodec;
import app.device2.ProcessUtils;
import app.identity.SdkFacade;
import app.task.TaskContinuation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import bolts.Task;

public class StartupFlags {
    public static boolean enabled = true;

    public static boolean metadataChecked;

    public static final boolean isEnabled() {
        // metadataChecked is set only after a successful package lookup, so a
        // NameNotFoundException makes the next call retry; missing meta-data keeps the current
        // flag.
        if (!metadataChecked) {
            try {
                Context context = SdkFacade.getContext();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (packageInfo != null && packageInfo.applicationInfo.metaData != null) {
                    String key = StringCodec.transform(new byte[]{}, new byte[]{});
                    boolean metaValue = packageInfo.applicationInfo.metaData.getBoolean(key, enabled);
                    if (metaValue != enabled) {
                        enabled = metaValue;
                    }
                }
                metadataChecked = true;
            } catch (PackageManager.NameNotFoundException ex) {
            }
        }
        return enabled;
    }

    public static void scheduleEnable(String param) {
        // The process name must equal the package name, ignoring case, and then the refresh runs
        // one second later on the UI thread executor.
        if (ProcessUtils.getProcessName().equalsIgnoreCase(SdkFacade.getContext().getPackageName()) && isEnabled()) {
            Task.delay(1000L).continueWith(new TaskContinuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    InstalledAppsReader.refresh(true);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    public static void setEnabled(boolean enabled2) {
        enabled = enabled2;
    }

    public static void onConfigChanged(boolean param, boolean param2, String param3) {
        scheduleEnable(null);
    }
}
