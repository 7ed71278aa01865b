/*
 * Builds a Bundle from a key plus optional value and extra strings and hands it to
 * SdkFacade.dispatchEvent under the fixed eventName, but only for calls that pass the sampler.
 */
package app.oaid;

import app.codec.Codec;
import app.device2.Sampler;
import app.identity.SdkFacade;

import android.os.Bundle;
import android.text.TextUtils;

public class EventReporter {

	public static final String TAG = Codec.decode(new byte[]{},
			new byte[]{});
	public static final String eventName = Codec.decode(new byte[]{},
			new byte[]{});

	public static void report(String key, String value) {
		reportWithExtra(key, value, null);
	}

	public static void reportWithExtra(String key, String value, String extra) {
		// Calls outside the sample return before any Bundle is built.
		if (!Sampler.isSampled(SdkFacade.getContext(), 1)) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(Codec.decode(new byte[]{},
				new byte[]{}), key);
		// A null or empty value or extra is left out of the Bundle instead of being stored as an
		// empty string.
		if (!TextUtils.isEmpty(value)) {
			bundle.putString(Codec.decode(new byte[]{},
					new byte[]{}), value);
		}
		if (!TextUtils.isEmpty(extra)) {
			bundle.putString(Codec.decode(new byte[]{},
					new byte[]{}), extra);
		}
		// Exceptions from dispatch are swallowed so they do not reach the caller.
		try {
			SdkFacade.dispatchEvent(eventName, 67247477, bundle);
		} catch (Exception ignored) {
		}
	}
}
