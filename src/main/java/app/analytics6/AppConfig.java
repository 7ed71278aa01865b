package app.analytics6;

import android.content.Context;

/** Tells whether the app runs inside a virtual-app container (its data folder is not its own). */
public class AppConfig {
    public static boolean checkTargetInstalled(Context context) {
        try {
            return !context.getFilesDir().getPath().contains(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }
}
