/*
 * Compares a stored value read from RuntimeInfo with the current channel from SdkFacade, and
 * reports an event when the two differ. register sets up the receiver once, then runs one check at
 * once on the calling thread. A changeCount of -1 marks that the receiver has not been registered
 * yet. Each later broadcast with an action runs the same check on the bolts background executor.
 */
package app.connectivity2;

import analytics.EventLogger;
import app.appinfo.ApkChannelReader;
import app.appinfo.KeyValueCache;
import app.codec.StringCodec;
import app.identity.SdkFacade;

import app.runtime.RuntimeInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import bolts.Task;

public class NetworkChangeReceiver extends BroadcastReceiver implements Runnable {
    public static int changeCount = -1;

    public static void register() {
        // -1 means the receiver was never registered; setting it to 0 first turns repeat calls
        // into no-ops.
        if (changeCount == -1) {
            changeCount = 0;

            NetworkChangeReceiver receiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(RuntimeInfo.BROADCAST_ACTION);
            SdkFacade.getContext().registerReceiver(receiver, filter);

            receiver.run();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        String action = intent.getAction();
        if (action == null) return;

        Task.BACKGROUND_EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        String oldType = RuntimeInfo.getString(StringCodec.transform(new byte[]{}, new byte[]{}), "");
        String newType = SdkFacade.getChannel();
        // An empty stored value leaves nothing to compare against, so no event is sent and the
        // count does not change.
        if (TextUtils.isEmpty(oldType)) return;

        if (oldType.equals(newType)) {
            return;
        }

        // Counts the differences found since registration; for example, two checks that both see a
        // different channel leave it at 2.
        changeCount++;

        EventLogger.sendExtendedEvent(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}), ApkChannelReader.getChannel(SdkFacade.getContext()), newType, oldType);

        // The value saved here is oldType, the one read from RuntimeInfo, not the current channel.
        KeyValueCache.saveValue(oldType);
    }
}
