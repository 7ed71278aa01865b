// Stand-in for the hot-patch SDK's patch reporter (a Tinker DefaultPatchReporter).
package patch;

import android.content.Context;

public class AppPatchReporter {
    public AppPatchReporter(Context context) {
    }
}
