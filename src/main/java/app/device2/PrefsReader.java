package app.device2;

import android.content.Context;

/** The query id saved on the device, or null before one was stored. */
public final class PrefsReader {
    public static String getStoredValue(Context context) {
        return context.getSharedPreferences("device", Context.MODE_PRIVATE).getString("query_id", null);
    }
}
