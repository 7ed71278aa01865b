/*
 * Holds what the app supplies to the update module, with defaults for the optional hooks. The
 * download manager and the image loader are made on first request and then reused. Several public
 * getters only forward to abstract methods: getSmallIcon to getMaxCount, getEventListener to
 * getBanner, and getDownloadManager to getDownloadHelper. Prompt limits default to a one-hour
 * cooldown, 24-hour windows and at most 3 shows, and all four eligibility hooks default to false.
 */
package app.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.common.EventListener;
import app.common.ImageLoader;
import app.common.InstallBlocker;
import app.common.NotificationFactory;
import app.download3.DownloadManager;
import app.install.receiver.RichNotification;
import packages.PackageRecord;

/**
 * What the app tells the update module: its name, icons, download manager, listeners and the
 * limits of update prompts. The hooks that return false let the module show its own toast.
 */
public abstract class ModuleConfig {
    public DownloadManager downloadHelper;
    public ImageLoader imageLoader;

    public abstract boolean isEnabled(Context ctx);

    public abstract Drawable getIcon(Context ctx);

    public abstract String getName();

    public abstract EventListener getBanner();

    public abstract DownloadManager createSettings();

    /** The small icon's resource id. */
    public abstract int getMaxCount();

    /**
     * Synchronized so that two first callers get the same instance. A value already set in the
     * public field is kept, and if createSettings returns null the next call asks again.
     */
    public synchronized DownloadManager getDownloadHelper() {
        if (downloadHelper == null) {
            downloadHelper = createSettings();
        }
        return downloadHelper;
    }

    public DownloadManager getDownloadManager() {
        return getDownloadHelper();
    }

    /**
     * Follows the same lazy rule as getDownloadHelper, with app.stats.image.ImageLoader as the
     * default.
     */
    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new app.stats.image.ImageLoader();
        }
        return imageLoader;
    }

    public int getSmallIcon() {
        return getMaxCount();
    }

    public EventListener getEventListener() {
        return getBanner();
    }

    public InstallBlocker getInstallBlocker() {
        return null;
    }

    public NotificationFactory getNotificationFactory(RichNotification.DisplayRequest request) {
        return null;
    }

    public boolean shouldShow(Context context, RichNotification.DisplayRequest request) {
        return true;
    }

    public boolean canInstallApk(Context context) {
        // Below API 26 this is false without calling canRequestPackageInstalls, which the platform
        // only has from API 26; the && stops before the call.
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().canRequestPackageInstalls();
    }

    public boolean isProgressEnabled() {
        return false;
    }

    public long getCooldownMillis() {
        // 3600000 ms is 1 hour; the two windows below are 86400000 ms, which is 24 hours.
        return 3600000L;
    }

    public long getTimedWindowMillis() {
        return 86400000L;
    }

    public long getCountedWindowMillis() {
        return 86400000L;
    }

    public int getMaxShownCount() {
        return 3;
    }

    public boolean isActive(Context context) {
        return false;
    }

    public boolean isEligible(Context context, PackageRecord record) {
        return false;
    }

    public boolean isAllowed(Context context, PackageRecord record) {
        return false;
    }

    public boolean isNotLimited(Context context, PackageRecord record) {
        return false;
    }
}
