/*
 * Handles three broadcasts, the update check, main-activity start and download success for this
 * package, each only while holding a FileGuard named "adr" in the files directory. An update check
 * for the host package looks up its record and, if outdated, preloads images and shows
 * notifications for "auto" requests. Main-activity start queues pending notifications and resumes
 * pending downloads. Test mode adds a background dispatch on update checks and a fresh lookup on
 * download success.
 */
package app.guide;

import app.install.receiver.ActivityTracker;
import app.install.receiver.DelayedDisplayNotification;
import app.install.receiver.PackageStateReceiver;
import app.install.receiver.PushRegistrar;
import app.install.receiver.RichNotification;

import app.task.TaskContinuation;

import app.common.EventListener;
import app.common.ImageLoader;

import app.identity.SdkFacade;

import app.module.ModuleConfig;

import app.download3.DownloadManager;
import app.download3.PluginDownloader;

import app.stats.image.Analytics;
import app.stats.image.EventBundles;
import app.stats.image.FileGuard;

import packages.PackageRecord;
import packages.PackageResolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import bolts.Task;

import java.io.File;
import java.util.concurrent.Callable;

public class UpdateReceiver extends BroadcastReceiver {

	public Handler mainHandler;

	/**
	 * In test mode the "adr" file, the same name later passed to FileGuard, is deleted before
	 * registering.
	 */
	public static void register(Context context) {
		if (SdkFacade.isTestMode()) {
			File oldFile = new File(context.getFilesDir(), "adr");
			oldFile.delete();
		}

		IntentFilter filter = new IntentFilter("org.neptune.act.APUP");
		filter.addAction("org.neptune.act.mainactivity.start");
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()));
		// From API 33 registerReceiver accepts an export flag; RECEIVER_NOT_EXPORTED keeps other
		// apps' broadcasts out.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(new UpdateReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(new UpdateReceiver(), filter);
		}
	}

	/**
	 * Starts three independent loads keyed by appLabel, hash and channel, each logging result 1 or
	 * 0 with id -1; nothing happens without a configured loader.
	 */
	public static void preloadImages(final Context context, final PackageRecord record) {
		ImageLoader loader = PackageStateReceiver.getInstance().getConfig().getImageLoader();
		if (loader != null) {
			loader.load(context, record.appLabel, new ImageLoader.LoadCallback() {
				@Override
				public void onLoaded(Bitmap bitmap) {
					Bundle bundle = EventBundles.buildImagePreloadBundle(-1L, record.appLabel, 1);
					Analytics.logEventWithMode(67305333, bundle, 1);
				}

				@Override
				public void onFailed(String error) {
					Bundle bundle = EventBundles.buildImagePreloadBundle(-1L, record.appLabel, 0);
					Analytics.logEventWithMode(67305333, bundle, 1);
				}
			});
			loader.load(context, record.hash, new ImageLoader.LoadCallback() {
				@Override
				public void onLoaded(Bitmap bitmap) {
					Bundle bundle = EventBundles.buildImagePreloadBundle(-1L, record.hash, 1);
					Analytics.logEventWithMode(67305333, bundle, 1);
				}

				@Override
				public void onFailed(String error) {
					Bundle bundle = EventBundles.buildImagePreloadBundle(-1L, record.hash, 0);
					Analytics.logEventWithMode(67305333, bundle, 1);
				}
			});
			loader.load(context, record.channel, new ImageLoader.LoadCallback() {
				@Override
				public void onLoaded(Bitmap bitmap) {
					Bundle bundle = EventBundles.buildImagePreloadBundle(-1L, record.channel, 1);
					Analytics.logEventWithMode(67305333, bundle, 1);
				}

				@Override
				public void onFailed(String error) {
					Bundle bundle = EventBundles.buildImagePreloadBundle(-1L, record.channel, 0);
					Analytics.logEventWithMode(67305333, bundle, 1);
				}
			});
		}
	}

	public final void handleAction(final Context context, Intent intent) {
		PackageStateReceiver receiver = PackageStateReceiver.getInstance();
		final ModuleConfig config = receiver.getConfig();
		boolean isTestMode = SdkFacade.isTestMode();
		final String ownPackage = context.getPackageName();
		if ("org.neptune.act.APUP".equals(intent.getAction())) {
			String targetPackage = intent.getStringExtra("pkg");
			// The update check proceeds only when the "pkg" extra names the host package; a
			// missing extra also returns.
			if (!ownPackage.equals(targetPackage)) {
				return;
			}

			if (isTestMode) {
				final EventListener banner = config.getBanner();
				if (banner != null) {
					// Resolves and dispatches the record off the main thread, then calls onEvent9
					// on the UI thread; continueWith runs even when the background task failed.
					Task.callInBackground(new Callable() {
						@Override
						public Void call() throws Exception {
							Pair pair = PackageResolver.resolvePackage(context, ownPackage);
							new PushRegistrar.SilentDispatcher(context).dispatch((PackageRecord) pair.first);
							return null;
						}
					}).continueWith(new TaskContinuation() {
						@Override
						public Object then(Task task) throws Exception {
							return this.onDone(task);
						}

						public Void onDone(Task<Void> task) throws Exception {
							banner.onEvent9();
							return null;
						}
					}, Task.UI_THREAD_EXECUTOR);
				}
			}

			PackageRecord info = receiver.findPackage(context, targetPackage);
			// A missing or up-to-date record ends handling; flag512 skips only the image preload.
			if (info != null && info.isOutdated()) {
				if (!info.isFlag512()) {
					preloadImages(context, info);
				}

				String requestType = intent.getStringExtra("REQUEST_TYPE");
				// Only "auto" requests show anything: the delayed notification needs flag256 or a
				// resumed activity, while the rich notification is shown in every auto case, so
				// both can appear.
				if ("auto".equals(requestType)) {
					if (info.isFlag256() || ActivityTracker.hasResumedActivity()) {
						DelayedDisplayNotification delay = new DelayedDisplayNotification(context, requestType);
						delay.show(info);
					}

					RichNotification notification = new RichNotification(context, requestType);
					notification.show(info);
				}
			}
		} else if ("org.neptune.act.mainactivity.start".equals(intent.getAction())) {
			// Both notification kinds are queued under the "pending" tag before pending downloads
			// resume.
			receiver.queryPackage(context, ownPackage, new DelayedDisplayNotification(context, "pending"));
			receiver.queryPackage(context, ownPackage, new RichNotification(context, "pending"));
			PluginDownloader downloader = PluginDownloader.getInstance(context);
			downloader.downloadPending(false, "pending");
		} else if (DownloadManager.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()).equals(intent.getAction())) {
			// Download success does work only in test mode, and the looked-up record is discarded.
			if (isTestMode) {
				String targetPackage = intent.getStringExtra("pkg");
				if (!TextUtils.isEmpty(targetPackage) && targetPackage.equals(ownPackage)) {
					receiver.findPackage(context, targetPackage);
				}
			}
		}
	}

	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		String action = intent.getAction();
		if (action == null) {
			return;
		}

		// Repeats the filter's action check so that any other action returns before the guard is
		// created.
		if (!"org.neptune.act.APUP".equals(action) && !"org.neptune.act.mainactivity.start".equals(action) && !DownloadManager.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()).equals(action)) {
			return;
		}

		if (this.mainHandler == null) {
			this.mainHandler = new Handler(Looper.getMainLooper());
		}

		File filesDir = context.getFilesDir();
		// Without a files directory there is nowhere for the guard file, so the broadcast is
		// dropped.
		if (filesDir == null) {
			return;
		}

		// Guard file in the app's files dir; the broadcast is only handled when it can be taken.
		FileGuard guard = new FileGuard(context, filesDir.getAbsolutePath(), "adr");
		// When the lock cannot be taken the guard is closed and the broadcast goes unhandled;
		// otherwise the lock is released after handling.
		if (!guard.tryLock()) {
			guard.close();
		} else {
			this.handleAction(context, intent);
			guard.unlock();
		}
	}
}
