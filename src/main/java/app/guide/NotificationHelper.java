/*
 * Builds broadcast PendingIntents for notification buttons and, when those broadcasts come back,
 * carries out the chosen action and logs a click event through Analytics. Each action string is
 * the host package name plus a fixed suffix, so buildPendingIntent and onAction match only while
 * both go through the same *ActionName helpers. The package record, the notification id and the
 * source string travel as intent extras and are read back by handleNotifyAction and reportEvent.
 * onAction is the entry point: install, dp, gp and oin go to handleNotifyAction, cancel goes to
 * handleCancel, and any other action is ignored.
 */
package app.guide;

import app.install.receiver.PackageStateReceiver;

import app.device2.NibbleCodec;
import app.device2.SecurityChecks;

import app.web.WebLauncher;

import app.common.EventListener;

import app.download3.PluginDownloader;

import app.install.Installer;

import app.rating.MarketLauncher;
import app.rating.RatingEligibility;

import app.stats.image.Analytics;
import app.stats.image.EventBundles;

import packages.PackageRecord;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public class NotificationHelper {

	/**
	 * The package name prefixes every action, so for package "com.example" this returns
	 * "com.example.vector.in".
	 */
	public static final String installActionName(String packageName) {
		return packageName + ".vector.in";
	}

	public static final String oinActionName(String packageName) {
		return packageName + ".vector.oin";
	}

	public static final String dpActionName(String packageName) {
		return packageName + ".vector.dp";
	}

	public static final String gpActionName(String packageName) {
		return packageName + ".vector.gin";
	}

	public static final String cancelActionName(String packageName) {
		return packageName + ".vector.rno";
	}

	/**
	 * setPackage limits delivery to the host app's own receivers. The flags value 201326592 equals
	 * FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, so an existing PendingIntent with the same action and
	 * request code keeps its identity but takes the newest extras.
	 */
	public static PendingIntent buildPendingIntent(Context context, String action, int requestCode, PackageRecord info, long notificationId, String source) {
		Intent intent = new Intent(action);
		info.writeToIntent(intent);
		// These two extra keys are the ones read back in reportEvent and handleNotifyAction, where
		// a missing id reads as -1.
		intent.putExtra("extra_show_id", notificationId);
		intent.putExtra("extra_source", source);
		intent.setPackage(context.getPackageName());
		return PendingIntent.getBroadcast(context, requestCode, intent, 201326592);
	}

	/**
	 * Each button uses its own request code (1 install, 2 dp, 3 gp, 4 oin, 5 cancel), which keeps
	 * the five PendingIntents apart.
	 */
	public static PendingIntent buildInstallIntent(Context context, PackageRecord info, long notificationId, String source) {
		return buildPendingIntent(context, installActionName(context.getPackageName()), 1, info, notificationId, source);
	}

	public static PendingIntent buildOinIntent(Context context, PackageRecord info, long notificationId, String source) {
		return buildPendingIntent(context, oinActionName(context.getPackageName()), 4, info, notificationId, source);
	}

	public static PendingIntent buildDpIntent(Context context, PackageRecord info, long notificationId, String source) {
		return buildPendingIntent(context, dpActionName(context.getPackageName()), 2, info, notificationId, source);
	}

	public static PendingIntent buildGpIntent(Context context, PackageRecord info, long notificationId, String source) {
		return buildPendingIntent(context, gpActionName(context.getPackageName()), 3, info, notificationId, source);
	}

	public static PendingIntent buildCancelIntent(Context context, PackageRecord info, long notificationId, String source) {
		return buildPendingIntent(context, cancelActionName(context.getPackageName()), 5, info, notificationId, source);
	}

	/**
	 * Logs a "cancel" event with result 1, but only when a record can be rebuilt from the intent's
	 * extras.
	 */
	public final void handleCancel(Context context, Intent intent) {
		PackageRecord info = PackageRecord.fromIntent(intent);
		if (info != null) {
			this.reportEvent(context, intent, "notify", "cancel", 1, info);
		}
	}

	public void onAction(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (action != null) {
				// Four of the five actions share handleNotifyAction, which tells them apart again
				// by comparing the action; only cancel has its own handler.
				if (!installActionName(context.getPackageName()).equals(action) && !dpActionName(context.getPackageName()).equals(action) && !gpActionName(context.getPackageName()).equals(action) && !oinActionName(context.getPackageName()).equals(action)) {
					if (cancelActionName(context.getPackageName()).equals(action)) {
						this.handleCancel(context, intent);
					}
				} else {
					this.handleNotifyAction(context, intent);
				}
			}
		}
	}

	/**
	 * Picks a source label and a path by the record's category, tested in this order: default
	 * prefix, tagged, plain, flag1 or flag64, then anything else as "unknown". Only the last two
	 * categories prefer the downloader's target file path over info.path.
	 */
	public final void reportEvent(Context context, Intent intent, String type, String action, int result, PackageRecord info) {
		File file = null;

		// Any failure getting the downloader or its target file leaves file null, and the later
		// branches then fall back to info.path.
		try {
			PluginDownloader downloader = PluginDownloader.getInstance(context);
			file = downloader.getTargetFile(info.packageName);
		} catch (Exception ex) {
			// ignore
		}

		String pathStr = null;
		String source = null;
		if (info.hasDefaultPrefix()) {
			// A default-prefix record is labelled "official" when the app did not come from the
			// Play Store, otherwise "gp".
			if (RatingEligibility.isNotFromPlayStore(context)) {
				source = "official";
			} else {
				source = "gp";
			}

			pathStr = info.path;
		} else if (info.isTagged()) {
			pathStr = info.path;
			source = "webview";
		} else if (info.isPlain()) {
			pathStr = info.path;
			source = "dp";
		} else if (info.isFlag1() || info.isFlag64()) {
			// The label is the string decoded from encodedKey, with "non_" in front when the
			// secure-setting check returns false.
			if (SecurityChecks.isSecureSettingEnabled(context)) {
				source = NibbleCodec.decodeToString(encodedKey);
			} else {
				source = "non_" + NibbleCodec.decodeToString(encodedKey);
			}

			if (file == null) {
				pathStr = info.path;
			} else {
				pathStr = file.getAbsolutePath();
			}
		} else {
			source = "unknown";
			if (file == null) {
				pathStr = info.path;
			} else {
				pathStr = file.getAbsolutePath();
			}
		}

		// The local named event holds the "extra_source" value that buildPendingIntent stored.
		String event = intent.getStringExtra("extra_source");
		Analytics.logEvent(67305333, EventBundles.buildClickBundle(intent.getLongExtra("extra_show_id", -1L), event, source, type, action, result, pathStr, info.version, info.packageName, info.getInstallState(context)), true);
	}

	/**
	 * Each branch notifies the optional banner listener, performs its action and logs a click
	 * bundle. Only install goes through reportEvent; the dp, gp and oin branches build the bundle
	 * directly, with fixed type labels and info.source in the slot where reportEvent puts the
	 * package name.
	 */
	public final void handleNotifyAction(Context context, Intent intent) {
		String action = intent.getAction();
		PackageRecord info = PackageRecord.fromIntent(intent);
		if (info != null) {
			EventListener banner = PackageStateReceiver.getInstance().getConfig().getBanner();
			String event = intent.getStringExtra("extra_source");
			long notificationId = intent.getLongExtra("extra_show_id", -1L);
			if (installActionName(context.getPackageName()).equals(action)) {
				if (banner != null) {
					banner.onEvent1();
				}

				// The logged result is 1 or 0 depending on whether tryInstall reports success.
				boolean success = (new Installer(info, false, event)).tryInstall(context);
				this.reportEvent(context, intent, "notify", "install", success ? 1 : 0, info);
			} else if (dpActionName(context.getPackageName()).equals(action)) {
				if (banner != null) {
					banner.onEvent7();
				}

				// The dp click is logged with result 1 whatever shouldHandle returns.
				PackageStateReceiver.getInstance().shouldHandle(context, info);
				String type;
				if (info.isTagged()) {
					type = "webview";
				} else {
					type = "dp";
				}

				String path = info.path;
				Analytics.logEvent(67305333, EventBundles.buildClickBundle(notificationId, event, type, "notify", NibbleCodec.decodeToString(encodedKey), 1, path, info.version, info.source, info.getInstallState(context)), true);
			} else if (gpActionName(context.getPackageName()).equals(action)) {
				if (banner != null) {
					banner.onEvent6();
				}

				boolean success = (new MarketLauncher(info, event)).launch(context);
				String path = info.path;
				Analytics.logEvent(67305333, EventBundles.buildClickBundle(notificationId, event, "gp", "notify", NibbleCodec.decodeToString(encodedKey), success ? 1 : 0, path, info.version, info.source, info.getInstallState(context)), true);
			} else if (oinActionName(context.getPackageName()).equals(action)) {
				// The configured URL comes from getName and is logged in place of a file path.
				String url = PackageStateReceiver.getInstance().getConfig().getName();
				boolean success = (new WebLauncher(url, info, event)).launch(context);
				Analytics.logEvent(67305333, EventBundles.buildClickBundle(notificationId, event, "official", "notify", NibbleCodec.decodeToString(encodedKey), success ? 1 : 0, url, info.version, info.source, info.getInstallState(context)), true);
			}

		}
	}

	/**
	 * Bytes turned into a label string by NibbleCodec.decodeToString wherever a source or action
	 * field needs it; the array is public, static and mutable, shared by every caller.
	 */
	public static final byte[] encodedKey = new byte[]{(byte) -106, (byte) -26, (byte) 55, (byte) 71, (byte) 22, (byte) -58, (byte) -58};
}
