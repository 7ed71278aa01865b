/*
 * Periodic sync task that, in debug mode and while SyncManager is active, enqueues a request built
 * from ConfigLoader and ReportParser. LoadCallback logs the outcome through
 * Analytics.logBatchSource, reruns the task after a success and clears the busy flag either way.
 * The interval comes from CloudPrefs key bfsit, defaulting to 600000 ms.
 */
package app.analytics3;

import android.content.Context;
import android.text.TextUtils;
import app.identity.SdkFacade;
import app.network3.RequestExecutor;
import app.network3.Result;
import app.settings2.SettingsEntry;
import app.sync3.SyncManager;
import app.sync3.UploadConfig;

public final class ConfigSyncTask extends UploadConfig {
    public final String defaultValue = "";
    public final String placeholder = "";
    public static final ConstructorTag defaultTag = new ConstructorTag((byte) 0);

    public ConfigSyncTask(Context context) {
        super(context);
    }

    @Override
    public final String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final long getIntervalMs() {
        return CloudPrefs.getLong3(getContext(), "bfsit", 600000L);
    }

    @Override
    public final boolean isEnabled() {
        return SyncManager.isActive();
    }

    @Override
    public final void upload(final UploadConfig.SyncRequest callback) {
        // Outside debug mode nothing is sent.
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        SyncManager syncManager = SyncManager.INSTANCE;
        // Busy is cleared here because no callback will arrive to clear it.
        if (!SyncManager.isActive()) {
            this.busy = false;
            return;
        }
        Context context2 = getContext();
        ConfigLoader configLoader = new ConfigLoader(context2, this, callback);
        ReportParser reportParser = new ReportParser(context2, callback);
        // LoadCallback is an inner class so it can reach this task's busy flag and rerun it.
        new RequestExecutor<>(context2, configLoader, reportParser).enqueue2(this.new LoadCallback(callback));
    }

    @Override
    public final String getTag() {
        String str;
        ConfigCache configCache = ConfigCache.instance;
        // A non-empty config string overrides the tag; otherwise the SyncManager setting's value
        // is used, or an empty string.
        String str2 = ConfigCache.getString("wHeyde7", null);
        if (!TextUtils.isEmpty(str2)) {
            return str2;
        }
        SyncManager syncManager = SyncManager.INSTANCE;
        SettingsEntry config = SyncManager.getConfig();
        return (config == null || (str = config.getValue()) == null) ? "" : str;
    }

    public static final void clearBusy(ConfigSyncTask configSyncTask) {
        configSyncTask.busy = false;
    }

    public static final void refreshNow(ConfigSyncTask configSyncTask) {
        configSyncTask.run();
    }

    public static final class ConstructorTag {
        public ConstructorTag(byte b) {
            this();
        }

        public ConstructorTag() {
        }
    }

    private final class LoadCallback implements app.network3.LoadCallback<Integer> {

        private final UploadConfig.SyncRequest callback;

        LoadCallback(UploadConfig.SyncRequest callback) {
            this.callback = callback;
        }

        @Override
        public final void onSuccess(Result<Integer> result) {
            // Success requires errorType 0 and a non-negative count; the count is logged and the
            // task runs again at once, while any other result logs -1.
            if (result.errorType == 0 && result.data.intValue() >= 0) {
                Integer i = result.data;
                Analytics.logBatchSource(callback, i.intValue());
                refreshNow(ConfigSyncTask.this);
            } else {
                logFailure();
            }
            clearBusy(ConfigSyncTask.this);
        }

        @Override
        public final void onError(Exception exc) {
            new Result<Integer>(-1);
            logFailure();
            clearBusy(ConfigSyncTask.this);
        }

        public final void logFailure() {
            Analytics.logBatchSource(callback, -1);
        }

    }

}
