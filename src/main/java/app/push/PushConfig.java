/*
 * Holds process-wide push settings in static fields. init validates the numbers, stores them
 * through setCustomConfig and registers activity tracking. In test mode it also starts scheduling,
 * the screen receiver, the database and PushManager. getConfig returns the stored config or,
 * before that, sEmptyConfig. Its platform id of -1 is what PushManager compares message channels
 * against.
 */
package app.push;

import android.os.Bundle;

import app.schedule.PushScheduler;
import app.install.receiver.ActivityTracker;
import android.app.Application;
import app.identity.SdkFacade;
import push.messages.PushMessageHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class PushConfig {

	/**
	 * Set once, when the class is loaded.
	 */
	public static long startTime = System.currentTimeMillis();

	public static AtomicBoolean initialized = new AtomicBoolean(false);
	public static AppConfig sEmptyConfig = new AppConfig() {
		@Override
		public int getVersionCode() {
			return -1;
		}

		@Override
		public int getSdkVersion() {
			return -1;
		}

		@Override
		public String getDefaultHost() {
			return "";
		}

		@Override
		public int getPlatformId() {
			return -1;
		}

		@Override
		public boolean isHostOverridden() {
			return false;
		}

		@Override
		public String toString() {
			return "sEmptyConfig";
		}
	};
	/**
	 * Assigned only by setCustomConfig. While it is null, getConfig serves sEmptyConfig.
	 */
	public static AppConfig customConfig = null;

	public static BundleCallback sEventLogger = new BundleCallback() {
		@Override
		public void onResult(int code, Bundle bundle) {
			SdkFacade.dispatchEvent("push", code, bundle);
		}
	};

	public static void init(int versionCode, int sdkVersion, int platformId, String host) {
		// Only the first call to win the compare-and-set continues. Later calls return at once,
		// even with different values.
		if (!initialized.compareAndSet(false, true)) return;

		if (!isValidConfig(versionCode, sdkVersion, platformId)) {
			// The flag is cleared on invalid input, so a later valid call can still initialize.
			// For example, init(3, -1, 2, host) leaves it false.
			initialized.set(false);
			return;
		}

		PushConfig.setCustomConfig(versionCode, sdkVersion, host, platformId);

		// The cast needs SdkFacade.getContext to return an Application; any other Context throws
		// ClassCastException.
		ActivityTracker.register((Application) SdkFacade.getContext());
		if (SdkFacade.isTestMode()) {
			PushScheduler.schedule();
			PushRegistry.getInstance().registerScreenReceiver();
            pushdb.DatabaseProvider.getWritableDatabase(SdkFacade.getContext());
			PushManager.getInstance().start();
		}
	}

	public static void setFallbackHandler(PushMessageHandler handler) {
		PushManager.getInstance().setFallbackHandler(handler);
	}

	public static void setCustomConfig(final int versionCode, final int sdkVersion, final String defaultHost, final int platformId) {
		customConfig = new AppConfig() {
			@Override
			public int getVersionCode() {
				return versionCode;
			}

			@Override
			public int getSdkVersion() {
				return sdkVersion;
			}

			@Override
			public String getDefaultHost() {
				return defaultHost;
			}

			@Override
			public int getPlatformId() {
				return platformId;
			}

			@Override
			public boolean isHostOverridden() {
				return false;
			}
		};
	}

	public static AppConfig getConfig() {
		return customConfig == null ? sEmptyConfig : customConfig;
	}

	/**
	 * Zero passes; only negative values are rejected.
	 */
	public static boolean isValidConfig(int versionCode, int sdkVersion, int platformId) {
		if (versionCode < 0) return false;
		if (sdkVersion < 0) return false;
		if (platformId < 0) return false;
		return true;
	}

	public static BundleCallback getEventLogger() {
		return sEventLogger;
	}
}
