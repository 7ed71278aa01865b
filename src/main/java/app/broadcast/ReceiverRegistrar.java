package app.broadcast;

import android.app.Application;

import app.download3.DownloadStatusReceiver;
import battery.monitor.BatteryObserver;
import app.guide.PackageAddedReceiver;
import app.guide.UpdateReceiver;
import app.iap.vip.AppConfigProvider;
import app.install.receiver.PackageStateReceiver;

/**
 * Registers the receivers of the update module and the battery monitor once the app has started.
 */
public final class ReceiverRegistrar {

    public static void register(Application app) {
        PackageStateReceiver.getInstance().register(app, new AppConfigProvider());
        UpdateReceiver.register(app);
        PackageAddedReceiver.register(app);
        DownloadStatusReceiver.register(app);
        new BatteryObserver(app);
    }
}
