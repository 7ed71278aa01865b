// Stand-in for the hot-patch SDK's settings (whether patching is enabled).
package settings;

import android.content.Context;

public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance(Context context) {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
    }
}
