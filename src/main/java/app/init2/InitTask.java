/*
 * Runs SDK start-up steps on the calling thread: an optional OAID fetch on API 26 and later, a
 * brand lookup, receiver setup, settings init and a build ID read. It then queues device-ID setup
 * onto the UI thread through a bolts Task and schedules a module reload without waiting for that
 * task.
 */
package app.init2;

import app.connectivity2.ModuleManager;
import app.core.DeviceCore.DeviceId;
import app.device.DeviceIdManager;
import app.flags.RootDetector.FornaxFlags;
import app.identity.AppContext.SdkFacade;
import app.netinfo.NetworkUtils;
import app.notify2.NotifyHub.ReceiverUtils;
import app.oaid.OaidFetcher;

import android.content.Context;
import android.os.Build;

import bolts.Task;

import java.util.concurrent.Callable;

public class InitTask implements Runnable {
    @Override
    public void run() {
        Context context = SdkFacade.getContext();
        if (ModuleManager.getInstance().currentSettings().isOaidEnabled()) {
            // The OAID is requested only on API 26 and later and only when enabled; its return
            // value is discarded here.
            if (Build.VERSION.SDK_INT >= 26) {
                OaidFetcher.getOaid();
            }
        }

        NetworkUtils.getDeviceBrand(SdkFacade.getContext());
        ReceiverUtils.initialize(context);
        ModuleManager.getInstance().currentSettings().init();
        SdkFacade.getBuildId();

        Task.call(new Callable() {
            public Boolean runChecks() throws Exception {
                if (ModuleManager.getInstance().currentSettings().isDeviceIdEnabled()) {
                    // Device-ID init is skipped only when debug mode and FornaxFlags are both on.
                    if (!SdkFacade.isDebugMode() || !FornaxFlags.isEnabled()) {
                        DeviceIdManager.initSdk(SdkFacade.getContext(), SdkFacade.getBuildId(), SdkFacade.getChannel());
                        DeviceId.getDeviceId();
                    }
                }
                return Boolean.TRUE;
            }

            @Override
            public Object call() throws Exception {
                return runChecks();
            }
        }, Task.UI_THREAD_EXECUTOR);
        // Runs right after queuing, so it may happen before runChecks completes.
        ModuleManager.getInstance().scheduleReload();
    }
}
