/*
 * Periodic uploader built on UploadConfig. It reports its interval from CloudPrefs, picks an
 * account tag from a chain of sources, and on each upload gathers module records that are due.
 * Non-manual runs skip modules still inside their cooldown, while manual runs send every allowed
 * name. The records go through a RequestExecutor. On success the worker runs, stamps each record's
 * lastSyncTime, saves the records to CacheStore and sends an analytics event. Failures are logged
 * with -1 for errors or -2 for unsuccessful responses. The busy flag is cleared on every exit
 * path.
 */
package app.sync2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics3.Analytics;
import app.analytics3.AnalyticsUploadRequest;
import app.analytics3.CacheStore;
import app.analytics3.CloudPrefs;
import app.analytics3.ConfigCache;
import app.analytics3.ModuleRecord;
import app.analytics3.SyncCheck;
import app.analytics3.CloudConfig;
import app.codec.StringCodec;
import app.identity.SdkFacade;
import app.network3.CancelledException;
import app.network3.LoadCallback;
import app.network3.RequestExecutor;
import app.network3.Result;
import app.settings2.SettingsEntry;
import app.sync3.SyncManager;
import app.sync3.UploadConfig;
import text.TextUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@SuppressLint({"LongLogTag"})
public final class DataSyncWorker extends UploadConfig {
    public static final Companion companion = new Companion((byte) 0);
    public String prefsKey;

    public DataSyncWorker(Context context) {
        super(context);
        this.prefsKey = StringCodec.transform(new byte[0], new byte[0]);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    @Override
    public final String getDefaultValue() {
        return this.prefsKey;
    }

    @Override
    public final long getIntervalMs() {
        CloudPrefs cloudPrefs = CloudPrefs.INSTANCE;
        // Falls back to 600000 ms, which is ten minutes, when the preference is absent.
        return CloudPrefs.getLong3(getContext(), StringCodec.transform(new byte[0], new byte[0]), 600000L);
    }

    @Override
    public final boolean isEnabled() {
        return SyncManager.isActive();
    }

    @Override
    public final String getTag() {
        // Returns the first non-empty value of the config's primary account, a cached string and
        // the config's fallback account. When all are empty, it returns a cloud key chosen by
        // whether SdkFacade is enabled.
        String fallback;
        SyncManager syncManager = SyncManager.INSTANCE;
        SettingsEntry config = SyncManager.getConfig();
        if (config != null) {
            String primary = config.getPrimaryAccount();
            if (!TextUtils.isEmpty(primary)) {
                return primary;
            }
        }
        ConfigCache configCache = ConfigCache.instance;
        String value = ConfigCache.getString(StringCodec.transform(new byte[0], new byte[0]), null);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (config != null) {
            String fallbackAccount = config.getFallbackAccount();
            if (!TextUtils.isEmpty(fallbackAccount)) {
                return fallbackAccount;
            }
        }
        if (SdkFacade.isEnabled()) {
            CloudConfig.CloudKeys cloudKeys = CloudConfig.CloudKeys.instance;
            fallback = CloudConfig.CloudKeys.getKeyFirst();
        } else {
            CloudConfig.CloudKeys cloudKeys2 = CloudConfig.CloudKeys.instance;
            fallback = CloudConfig.CloudKeys.getKeyThird();
        }
        return fallback;
    }

    @Override
    public final void start() {
        super.start();
        CacheStore.INSTANCE.resetStatus();
    }

    @Override
    public final void upload(UploadConfig.SyncRequest request) {
        // Activity is checked again at upload time, and busy is cleared here so this exit, like
        // the others, leaves the worker not busy.
        if (!SyncManager.isActive()) {
            this.busy = false;
            return;
        }
        Context context = getContext();
        boolean manual = request.options.manual;
        ArrayList<ModuleRecord> arrayList = new ArrayList<>();
        // Inside the window the allowed set is used, otherwise the tags; any name still in this
        // set after the cache pass becomes a fresh ModuleRecord below.
        HashSet<String> allowed = SyncManager.isWithinWindow() ? SyncManager.getAllowedSet() : SyncManager.getTags();
        // Manual requests skip the cache pass, so every name in the set is sent as a fresh record
        // regardless of cooldown.
        if (!manual) {
            List<ModuleRecord> metas = CacheStore.INSTANCE.getMetas();
            if (metas != null) {
                long timeMs = System.currentTimeMillis();
                for (ModuleRecord rec : metas) {
                    if (allowed.contains(rec.name)) {
                        // Removing the name keeps it from also being added as a fresh record
                        // below; cached records whose name is not in the set are left out
                        // entirely.
                        allowed.remove(rec.name);
                        // For example, moduleId 5 gives a 300000 ms cooldown. A module synced 2
                        // minutes ago has elapsed 120000, which falls inside it, so the module is
                        // skipped. A negative elapsed, meaning a last sync in the future, is sent.
                        long cooldown = rec.moduleId * 60L * 1000L;
                        long elapsed = timeMs - rec.lastSyncTime;
                        // Skip modules still inside their cooldown (value is in minutes)
                        if (elapsed >= 0L && elapsed <= cooldown) {
                            continue;
                        }
                        arrayList.add(rec);
                    }
                }
            }
        }
        for (String n : allowed) {
            arrayList.add(new ModuleRecord(n));
        }
        if (arrayList.isEmpty()) {
            this.busy = false;
            return;
        }
        final ArrayList<ModuleRecord> list = arrayList;
        new RequestExecutor<>(context, new AnalyticsUploadRequest(context, this, request, arrayList), new SyncCheck(context, request)).enqueue2(new LoadCallback<Boolean>() {
            @Override
            public void onError(Exception error) {
                boolean cancelled = false;
                // An error whose message contains CancelledException's class name counts as a
                // cancellation and is not logged; a null error or a null message is logged with
                // -1.
                if (error != null) {
                    String message = error.getMessage();
                    if (message != null) {
                        cancelled = TextUtil.containsText(message, CancelledException.class.getName(), false, 2, null);
                    }
                }
                if (!cancelled) {
                    Analytics analytics = Analytics.instance;
                    Analytics.logAppRequest(request, null, -1, -1);
                }
                DataSyncWorker.this.busy = false;
            }

            @Override
            public void onSuccess(Result<Boolean> response) {
                DataSyncWorker.this.busy = false;
                // Only errorType 0 with data true counts as a sync. All records sent get the same
                // timestamp, which starts their cooldown for the next non-manual upload, and are
                // saved back to the cache.
                if (response.errorType == 0 && response.data.booleanValue()) {
                    DataSyncWorker.this.run();
                    long selfupdate = System.currentTimeMillis();
                    for (ModuleRecord rec2 : list) {
                        rec2.lastSyncTime = selfupdate;
                    }
                    CacheStore.INSTANCE.saveMetas(list);
                    Analytics analytics = Analytics.instance;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringCodec.transform(new byte[0], new byte[0]), StringCodec.transform(new byte[0], new byte[0]));
                    Analytics.sendEvent(bundle, true);
                    return;
                }
                // Any other response is logged with -2, keeping it apart from the errors logged
                // with -1.
                Analytics analytics2 = Analytics.instance;
                Analytics.logAppRequest(request, null, -2, -2);
            }
        });
    }
}
