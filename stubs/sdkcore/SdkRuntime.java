// Stand-in for the device-id (OUID) SDK's runtime: its settings store, kept in the app's preferences; always ready.
package sdkcore;

import android.content.Context;

public final class SdkRuntime {
    public static final SdkRuntime tracker = new SdkRuntime();

    public final Store store = new Store();

    public static final class Store {
        public String readSetting(Context context, String key) {
            return context.getSharedPreferences("sdkcore", Context.MODE_PRIVATE).getString(key, null);
        }

        public boolean checkReady(Context context) {
            return true;
        }
    }
}
