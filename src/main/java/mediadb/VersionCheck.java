package mediadb;

import android.os.Build;

/**
 * Platform versions the media store differs on.
 */
public final class VersionCheck {
    public static final VersionCheck INSTANCE = new VersionCheck();

    /** From Android Q (API 29) on, media files are addressed by relative path. */
    public boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
