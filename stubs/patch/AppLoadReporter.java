// Stand-in for the hot-patch SDK's load reporter (a Tinker DefaultLoadReporter).
package patch;

import android.content.Context;

public class AppLoadReporter {
    public AppLoadReporter(Context context) {
    }
}
