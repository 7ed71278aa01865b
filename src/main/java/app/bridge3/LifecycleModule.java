/*
 * Plugs the shared services into app start-up. RemotePrefs is registered when the base context
 * attaches, in every process and whether or not the policy is agreed. SyncManager and the
 * LifecycleManager event log start only in the main process after agreement. onCreate and the
 * disagreement hook do nothing.
 */
package app.bridge3;

import android.app.Application;

import app.init.AttributionAwareModule;
import app.init.AttributionChannel;
import app.ipc.RemotePrefs;
import app.monitor.LifecycleManager;
import app.sync3.SyncManager;
import app.util.LockRegistry;

import functions.ServiceRegistrant;

import kotlin.Unit;

/**
 * Start-up module of the shared services: the cross-process prefs are reachable from base-context
 * attach on, and the remote config and the event-upload channels start once the privacy policy is
 * agreed.
 */
public final class LifecycleModule implements AttributionAwareModule {

    @Override
    public ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant() {
        // Registration is left to the helper's default for this module.
        return AttributionAwareModule.AttributionModuleHelper.getServiceRegistrant(this);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isAgreed) {
        RemotePrefs.register(application);
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        if (isMainProcess) {
            SyncManager.start();
            // Runs after SyncManager.start and passes an empty JSON object, so no settings are
            // given.
            LifecycleManager.getInstance().initialize("{}");
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionChannel channel, boolean isMainProcess) {
        AttributionAwareModule.AttributionModuleHelper.dispatchAttributionComplete(this, application, channel, isMainProcess);
    }
}
