/*
 * Shows an update dialog for a package record and finishes the activity shortly after the dialog
 * is dismissed. launchUpdate stores the install and later callbacks in static fields, then starts
 * DialogProxyActivity with the record and source in extras. showDialog reads those statics, fills
 * in defaults where they are null and hands both to DialogFactory. onDestroy clears the statics,
 * and lastSource records which install route a default callback took.
 */
package app.guide;

import app.install.receiver.PackageStateReceiver;

import app.web.WebLauncher;

import app.common.Predicate;
import app.dialog.DialogFactory;
import app.install.Installer;
import app.ratelimit.RateLimiter;
import app.rating.MarketLauncher;
import app.rating.RatingEligibility;

import packages.PackageRecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.vector.DialogProxyActivity;

import java.lang.ref.WeakReference;

public class UpdateDialogActivity extends Activity {

	public PackageRecord updateInfo;
	public Dialog dialog;
	public UpdateDialogActivity.FinishHandler handler;
	/**
	 * Static, so it is shared by every instance; launchUpdate sets it before starting the
	 * activity, and showDialog fills it when still null.
	 */
	public static Predicate<Context> installAction;
	public static Predicate<Context> laterAction;
	public static String lastSource;
	/**
	 * Throttle timestamp shared across calls; only non-manual prompts read or update it, under the
	 * class lock of the synchronized launchUpdate.
	 */
	public static long lastPromptTime;

	/**
	 * A "manual" source skips both the enabled check and the throttle; other sources also need
	 * flag128 on the record or an enabled config.
	 */
	public static synchronized void launchUpdate(Context context, PackageRecord info, String source, Predicate<Context> installPredicate, Predicate<Context> laterPredicate) {
		if (!"manual".equals(source)) {
			if (!info.isFlag128() && !PackageStateReceiver.getInstance().getConfig().isEnabled(context)) {
				return;
			}

			// Automatic prompts are shown at most once per minute.
			long currentTime = System.currentTimeMillis();
			long delta = currentTime - lastPromptTime;
			// If the last prompt was at 1,000,000 ms, a call at 1,030,000 is dropped (delta
			// 30,000) while one at 1,070,000 is shown and becomes the new mark; a negative delta
			// is never throttled.
			if (delta >= 0L && delta <= 60000L) {
				return;
			}

			lastPromptTime = currentTime;
		}

		Intent intent = new Intent();
		intent.setClass(context, DialogProxyActivity.class);
		info.writeToIntent(intent);
		intent.putExtra("extra_source", source);
		// FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, since Android requires
		// it to start an activity from one.
		intent.setFlags(!(context instanceof Activity)?Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION:Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The callbacks are stored before startActivity so they are in place when the started
		// activity reads them.
		installAction = installPredicate;
		laterAction = laterPredicate;
		context.startActivity(intent);
	}

	/**
	 * With no callback supplied, a rateable record gets WebLauncher when a URL is configured and
	 * the app is not from the Play Store, else MarketLauncher; a plain record gets the inline
	 * callback; anything else gets an Installer with true. For plain records lastSource is set
	 * only when the callback runs: "dp", then "apk" if shouldHandle returned false.
	 */
	public final void showDialog() {
		final PackageRecord record = this.updateInfo;
		if (installAction == null) {
			final String source = this.getIntent().getStringExtra("extra_source");
			if (RatingEligibility.canRate(this, record)) {
				String url = PackageStateReceiver.getInstance().getConfig().getName();
				if (!TextUtils.isEmpty(url) && RatingEligibility.isNotFromPlayStore(this)) {
					installAction = new WebLauncher(url, record, source);
					setLastSource("web");
				} else {
					installAction = new MarketLauncher(record, source);
					setLastSource("gp");
				}
			} else if (record != null && record.isPlain()) {
				installAction = new Predicate() {
					public boolean run(Context context) {
						boolean shouldHandle = PackageStateReceiver.getInstance().shouldHandle(context, record);
						UpdateDialogActivity.setLastSource("dp");
						if (!shouldHandle) {
							(new Installer(record, false, source)).tryInstall(context);
							UpdateDialogActivity.setLastSource("apk");
						}

						return true;
					}

					@Override
					public boolean call(Object arg1) {
						return this.run((Context)arg1);
					}
				};
			} else {
				installAction = new Installer(record, true, source);
				setLastSource("apk");
			}
		}

		// The old dialog's dismiss listener is removed first, so replacing it from onNewIntent
		// does not queue the finish message.
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.setOnDismissListener(null);
			this.dialog.dismiss();
		}

		if (laterAction == null) {
			laterAction = new Predicate() {
				public boolean run(Context context) {
					// Reads the field when run, so after onNewIntent it counts the newest record.
					RateLimiter.incrementShownCount(context, UpdateDialogActivity.this.updateInfo);
					return true;
				}

				@Override
				public boolean call(Object arg1) {
					return this.run((Context)arg1);
				}
			};
		}

		String prompt = this.getIntent().getStringExtra("extra_source");
		this.dialog = DialogFactory.showDialog(this, record, prompt, installAction, laterAction);
		this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface arg1) {
				if (UpdateDialogActivity.this.handler != null) {
					// Dismissing queues message 0 to finish the activity 300 ms later through
					// FinishHandler.
					UpdateDialogActivity.this.handler.sendEmptyMessageDelayed(0, 300L);
				}

			}
		});
		// Saved right after the dialog is shown, and skipped for flag128 records.
		if (record != null && !record.isFlag128()) {
			RateLimiter.saveDismissTime(this, record);
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.updateInfo = PackageRecord.fromIntent(this.getIntent());
		this.handler = new UpdateDialogActivity.FinishHandler(this);
		this.showDialog();
	}

	public void onDestroy() {
		// Clearing the statics lets the next launch start with no callbacks and pick fresh
		// defaults.
		installAction = null;
		laterAction = null;
		super.onDestroy();
		if (this.handler != null) {
			// Drops a queued finish message so it does not run after destruction.
			this.handler.removeMessages(0);
			this.handler = null;
		}

	}

	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// An intent without a readable record leaves the current dialog in place.
			PackageRecord info = PackageRecord.fromIntent(intent);
			if (info != null) {
				this.updateInfo = info;
				this.showDialog();
			}

		}
	}

	public static void setLastSource(String source) {
		lastSource = source;
	}

	public static String getLastSource() {
		return lastSource;
	}

	public static void startUpdate(Context context, PackageRecord info, String source) {
		launchUpdate(context, info, source, null, null);
	}

	/**
	 * Holds the activity weakly so a pending delayed message does not keep it reachable, and skips
	 * finish when it is already destroyed.
	 */
	public static class FinishHandler extends Handler {
		public WeakReference<Activity> ref;

		public FinishHandler(Activity activity) {
			this.ref = new WeakReference(activity);
		}

		public void handleMessage(Message message) {
			Activity activity = this.ref.get();
			if (activity != null && !activity.isDestroyed()) {
				activity.finish();
			}

		}
	}
}
