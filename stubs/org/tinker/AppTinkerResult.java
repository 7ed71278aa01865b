// Stand-in for the hot-patch SDK's Tinker result service (a DefaultTinkerResultService): receives no results here.
package org.tinker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppTinkerResult extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
