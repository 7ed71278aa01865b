package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named preferences of the application; the platform keeps their values in memory once loaded.
 */
public final class InMemoryPreferences {

    public static SharedPreferences getInstanceDefault(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
