// Stand-in for the hot-patch SDK's patch listener (a Tinker DefaultPatchListener).
package listener;

import android.content.Context;

public class AppPatchListener {
    public AppPatchListener(Context context) {
    }
}
