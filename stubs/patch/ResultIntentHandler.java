// Stand-in for the hot-patch SDK's handling of Tinker's load-result intent: there is no patch result to read.
package patch;

import android.app.Application;
import android.content.Intent;

public final class ResultIntentHandler {
    public static void handle(Application application, Intent resultIntent) {
    }
}
