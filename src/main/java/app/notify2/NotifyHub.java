package app.notify2;

import android.content.Context;
import android.content.Intent;

import app.connectivity2.NetworkChangeReceiver;

/** The config sync's broadcasts, and the receivers the start registers. */
public final class NotifyHub {

    public static final class NetworkStateReceiver {
        /** Tells the app's receivers that the sync named by key has new config. */
        public static void broadcastMessage(Context context, String key) {
            context.sendBroadcast(new Intent(key).setPackage(context.getPackageName()));
        }
    }

    public static final class ReceiverUtils {
        public static void initialize(Context context) {
            NetworkChangeReceiver.register();
        }
    }
}
