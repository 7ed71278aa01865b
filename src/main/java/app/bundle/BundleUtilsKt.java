package app.bundle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.channel.Bridge;

import java.util.Map;

/**
 * Bundle helpers: copying, filling from a map, and handing a bundle to a callback on the main thread.
 */
public final class BundleUtilsKt {

    // The lowest mask bit means "target" was omitted: the copy goes into a new bundle.
    public static Bundle copyBundle(Bundle source, Bundle target, int mask, Object unused) {
        Bundle copy = (mask & 1) != 0 ? new Bundle() : target;
        copy.putAll(source);
        return copy;
    }

    public static Bundle putAllIntoBundle(Map<String, ?> params, Bundle bundle) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(entry.getKey(), (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value != null) {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }

    public static void runOnUiThread(Bridge.Callback callback, Bundle bundle) {
        new Handler(Looper.getMainLooper()).post(() -> callback.success(bundle));
    }
}
