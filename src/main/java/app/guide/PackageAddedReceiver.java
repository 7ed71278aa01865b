/*
 * Watches package-added broadcasts and, when the new package has a stored download record that
 * passes its checks, logs a "user_upgrade" event, passes the installed package to
 * PackageStateReceiver and deletes the record. The filter also takes PACKAGE_REPLACED, but only
 * PACKAGE_ADDED is acted on. RecordStore values gate the work in order: a non-empty string, a
 * minimum version code, then a timestamp no older than an hour.
 */
package app.guide;

import app.install.receiver.PackageStateReceiver;

import app.device2.AppInfo;

import app.download3.DownloadInfo;
import app.download3.RecordStore;

import app.identity.SdkFacade;

import app.stats.image.Analytics;
import app.stats.image.EventBundles;

import packages.PackageRecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

public class PackageAddedReceiver extends BroadcastReceiver {

	/**
	 * Package broadcasts carry data such as "package:com.example", and a filter without the
	 * "package" scheme would not match them.
	 */
	public static void register(Context context) {
		IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REPLACED");
		filter.addDataScheme("package");
		context.registerReceiver(new PackageAddedReceiver(), filter);
	}

	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		String action = intent.getAction();
		if (action == null) {
			return;
		}

		if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
			// getSchemeSpecificPart turns "package:com.example" into "com.example".
			String packageName = intent.getData().getSchemeSpecificPart();
			if (!TextUtils.isEmpty(RecordStore.getStringValue(context, packageName))) {
				int minVersionCode = RecordStore.getIntOrMin(context, packageName);
				// Integer.MIN_VALUE stops processing; any other value is the version code the
				// installed app must reach, so with 120 stored, version 121 passes and 119 does
				// not.
				if (minVersionCode != -2147483648) {
					int currentVersionCode = AppInfo.getVersionCodeOf(context, packageName);
					if (currentVersionCode >= minVersionCode) {
						// Only count installs that happen within an hour of the recorded time.
						long recordTime = RecordStore.getLongValue(context, packageName);
						// With the record stored at 1,000,000 ms and now at 3,700,000 ms the gap
						// is 2,700,000 and passes; a negative gap also passes this test.
						if (System.currentTimeMillis() - recordTime <= 3600000L) {
							Bundle bundle = EventBundles.buildInitBundle("user_upgrade", SdkFacade.getUserId(), context.getPackageManager().getInstallerPackageName(packageName), 0L, currentVersionCode, packageName);
							Analytics.logEvent(67285109, bundle, false);
							DownloadInfo info = RecordStore.loadRecord(context, packageName);
							// A maxRetries of -1 or lower skips the handoff, yet the record is
							// still deleted below.
							if (info.maxRetries > -1) {
								// A failure in getPackageInfo or in the handoff is swallowed, so
								// execution still reaches the delete.
								try {
									PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
									PackageRecord updateInfo = new PackageRecord(info, pkgInfo);
									PackageStateReceiver.getInstance().onPackageReady(context, updateInfo);
								} catch (Exception e) {
									// ignore
								}
							}

							// Deletion happens only after every gate passed, so a record whose
							// version or time check failed stays stored.
							RecordStore.deleteRecord(context, packageName);
						}
					}
				}
			}
		}
	}
}
