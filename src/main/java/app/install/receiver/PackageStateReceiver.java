/*
 * Process-wide singleton that keeps the application context and module config and receives the
 * actions of update notifications. register must run before getContext or getConfig return
 * anything. It also starts activity tracking when the context is an Application. Each received
 * action goes to a new NotificationHelper, and package lookups go through PackageResolver, keeping
 * only the record half of its pair.
 */
package app.install.receiver;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import app.download3.DownloadInfo;
import app.guide.NotificationHelper;
import app.module.ModuleConfig;
import packages.PackageRecord;
import packages.PackageResolver;

/**
 * The update module's hub: it holds the app's context and config, finds the stored update offer of
 * a package, and receives the actions of update notifications.
 */
public class PackageStateReceiver extends BroadcastReceiver {
    public static PackageStateReceiver instance;
    public Context context;
    public ModuleConfig config;

    /**
     * Created lazily under the class lock; context and config stay null until register is called.
     */
    public static synchronized PackageStateReceiver getInstance() {
        if (instance == null) {
            instance = new PackageStateReceiver();
        }
        return instance;
    }

    public void register(Context context, ModuleConfig config) {
        // Keeping the application context means the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
        this.config = config;
        if (this.context instanceof Application) {
            ActivityTracker.register((Application) this.context);
        }
        // The five actions come from NotificationHelper for this package. An action missing from
        // this filter is never delivered to onReceive.
        String pkg = context.getPackageName();
        IntentFilter filter = new IntentFilter(NotificationHelper.installActionName(pkg));
        filter.addAction(NotificationHelper.oinActionName(pkg));
        filter.addAction(NotificationHelper.dpActionName(pkg));
        filter.addAction(NotificationHelper.gpActionName(pkg));
        filter.addAction(NotificationHelper.cancelActionName(pkg));
        // The export flag exists from API 33; NOT_EXPORTED delivers only broadcasts sent from
        // within this app.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new NotificationHelper().onAction(context, intent);
    }

    public ModuleConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public PackageRecord findPackage(Context context, String packageName) {
        Pair<PackageRecord, DownloadInfo> pair = PackageResolver.resolvePackage(context, packageName);
        return pair == null ? null : pair.first;
    }

    public void queryPackage(Context context, String packageName, MessageDispatcher dispatcher) {
        PackageRecord record = findPackage(context, packageName);
        // An unknown package shows nothing, and the dispatcher's request time is left unchanged.
        if (record != null) {
            dispatcher.show(record);
        }
    }

    /** Opens the record's link; false when it has none or no activity takes it. */
    public boolean shouldHandle(Context context, PackageRecord record) {
        if (record == null || TextUtils.isEmpty(record.path)) {
            return false;
        }
        // NEW_TASK lets a non-activity context, such as the stored application context, start the
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(record.path));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** The offered version is installed: its notifications go away. */
    public void onPackageReady(Context context, PackageRecord record) {
        app.notify.NotificationHelper.cancelAll(context, record);
    }
}
