// Stand-in for the hot-patch SDK's patch manager singleton (holds the ApplicationLike and a main-thread handler).
package patch;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.entry.ApplicationLike;

public class DownloadListener extends ProviderFields {
    public ApplicationLike applicationLike;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class ActivityTracker {
        public static final DownloadListener INSTANCE = new DownloadListener();
    }
}
