/*
 * Obtains the device OAID through MdidSdkHelper and caches it in the static cachedOaid. When
 * EmulatorDetector.isKnownEmulatorBrand is true, it also queries the advertising-ID client on a
 * new thread. fetch creates one OaidFetcher per attempt, whose inner callback writes the result to
 * the cache; initMdid starts the SDK and posts a 2-second timeout on the main thread. The first of
 * four outcomes wins, because complete lets one result through per instance: OnSupport, the
 * advertising-ID thread, the timeout, or an immediate failure code from InitSdk. getOaid is the
 * synchronous entry point: it returns the cache, or starts a fetch and waits briefly.
 */
package app.oaid;

import app.codec.Codec;
import app.device2.EmulatorDetector;
import app.identity.SdkFacade;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

public class OaidFetcher implements IIdentifierListener {

	public static final String TAG = Codec.decode(new byte[]{},
			new byte[]{});

	/**
	 * Bound to the main looper and holds the 2-second timeout; each path that completes early
	 * clears it with removeCallbacksAndMessages(null).
	 */
	public Handler mainHandler;
	/**
	 * Set by initMdid after InitSdk returns; OnSupport reports the milliseconds elapsed since this
	 * time.
	 */
	public long startTime;

	public interface ResultCallback {
		void onResult(boolean success, String paramString);
	}

	// Result value used when the SDK is unsupported or cannot start.
	public static final String DEFAULT_OAID = Codec.decode(new byte[]{},
			new byte[]{});

	public ResultCallback callback;

	/**
	 * Guarded by the instance lock in complete; once it is true, later results for this attempt
	 * are ignored.
	 */
	public boolean completed = false;

	public OaidFetcher(ResultCallback callback) {
		this.callback = callback;
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Shared by all instances; an empty string means no OAID is known, so the next fetch starts a
	 * new attempt.
	 */
	public static String cachedOaid = "";
	/**
	 * Counts the fetches started by getOaid; after two, getOaid returns the cache without trying
	 * again.
	 */
	public static int retryCount = 0;

	public static String setCachedOaid(String value) {
		cachedOaid = value;
		return value;
	}

	public static String getOaid() {
		// Below API 26 no lookup is attempted.
		if (Build.VERSION.SDK_INT < 26) {
			return "";
		}
		if (!isEmpty(cachedOaid)) {
			return cachedOaid;
		}
		if (retryCount < 2) {
			retryCount++;
			fetch(null);
			// fetch may finish later on another thread, so the caller waits up to 200 ms on the
			// class monitor before reading the cache; an interrupt just ends the wait.
			if (isEmpty(cachedOaid)) {
				synchronized (OaidFetcher.class) {
					try {
						OaidFetcher.class.wait(0xc8L);
					} catch (InterruptedException e) {
					}
				}
			}
		}
		return cachedOaid;
	}

	public static boolean fetching = false;
	public static void fetch(final ResultCallback callback) {
		if (!isEmpty(cachedOaid)) {
			if (callback != null) {
				callback.onResult(true, cachedOaid);
			}
			return;
		}
		// Check-and-set under the class lock so that one attempt runs at a time; a concurrent
		// caller gets false with the current cache instead of waiting.
		synchronized (OaidFetcher.class) {
			if (fetching) {
				if (callback != null) {
					callback.onResult(false, cachedOaid);
				}
				return;
			}
			fetching = true;
		}
		new OaidFetcher(new OaidFetcher.ResultCallback() {
			@Override
			public final void onResult(boolean success, String oaid) {
				boolean valid;

				// A failed or empty result resets the cache to the empty string so that a later
				// fetch retries; the caller's callback still gets the raw success flag and oaid.
				if (success) {
					try {
						valid = !TextUtils.isEmpty(oaid);
					} catch (Throwable e) {
						valid = false;
					}
				} else {
					valid = false;
				}
				if (valid) {
					setCachedOaid(oaid);
				} else {
					setCachedOaid("");
				}
				if (callback != null) {
					callback.onResult(success, oaid);
				}
			}
		}).initMdid();
	}

	public static void notifyResult(OaidFetcher helper, boolean success, String oaid) {

		helper.complete(success, oaid);
	}

	public static boolean isEmpty(String cs) {
		return cs == null || cs.isEmpty();
	}

	public static Handler getHandler(OaidFetcher helper) {
		return helper.mainHandler;
	}

	public final void fetchAdvertisingId() {
		if (EmulatorDetector.isKnownEmulatorBrand()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						AdvertisingIdClient.Info info =
								AdvertisingIdClient.getAdvertisingIdInfo(SdkFacade.getContext());
						// A null info or an exception leaves the outcome to OnSupport or to the
						// timeout.
						if (info != null) {
							getHandler(OaidFetcher.this).removeCallbacksAndMessages(null);
							notifyResult(OaidFetcher.this, true, info.getId());
						}
					} catch (Exception e) {
					}
				}
			}).start();

		}

	}

	@Override
	public void OnSupport(boolean supported, IdSupplier idSupplier) {
		mainHandler.removeCallbacksAndMessages(null);
		boolean success = false;
		String oaid;

		// Unsupported yields DEFAULT_OAID; a null supplier or an exception yields an empty string;
		// success stays false in all three cases.
		if (!supported) {
			oaid = DEFAULT_OAID;
		} else if (idSupplier != null) {
			try {
				oaid = idSupplier.getOAID();
				success = true;
			} catch (Exception e) {
				oaid = "";
			}
		} else {
			oaid = "";
		}
		EventReporter.reportWithExtra(Codec.decode(new byte[]{},
				new byte[]{}), String.valueOf(supported),
			String.valueOf(SystemClock.elapsedRealtime() - startTime));

		complete(success, oaid);
	}

	public final void initMdid() {
		// If nothing completes within 2000 ms, the attempt finishes as a failure on the main
		// thread.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyResult(OaidFetcher.this, false,
						Codec.decode(new byte[]{}, new byte[]{}));
			}
		}, 2000L);
		int initSdk = 1008610;
		// false: the SDK will not call back, so the result is reported at once
		boolean reportEvent = true;
		// If InitSdk throws, initSdk keeps its preset 1008610, which the switch below treats like
		// the other listed codes.
		try {
			initSdk = MdidSdkHelper.InitSdk(SdkFacade.getContext(),
					false, OaidFetcher.this);
			fetchAdvertisingId();
		} catch (Throwable e) {
		}
		// Any unlisted code keeps reportEvent true and leaves the result to OnSupport, the
		// advertising-ID thread or the timeout.
		switch (initSdk) {
			case 1008610:
			case 1008612:
			case 1008611:
			case 1008613:
				reportEvent = false;
				break;
			case 1008615:
				reportEvent = false;
				Log.e(TAG,
						Codec.decode(new byte[]{}, new byte[]{}));
				break;
			default:
		}

		startTime = SystemClock.elapsedRealtime();
		EventReporter.report(Codec.decode(new byte[]{},
				new byte[]{}), String.valueOf(initSdk));

		// For the listed codes the attempt ends at once with DEFAULT_OAID, and the timeout is
		// cancelled.
		if (!reportEvent) {
			mainHandler.removeCallbacksAndMessages(null);
			complete(false, DEFAULT_OAID);
		}
	}

	/**
	 * The callback runs outside the lock, on whichever thread called complete: the main thread,
	 * the advertising-ID thread, or the thread OnSupport runs on.
	 */
	public final void complete(boolean success, String oaid) {
		synchronized (this) {
			if (completed) {
				return;
			}
			completed = true;
		}
		this.callback.onResult(success, oaid);
	}
}
