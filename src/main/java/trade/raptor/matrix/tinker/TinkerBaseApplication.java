/*
 * Adapts a Tinker ApplicationLike into the FullModule lifecycle, forwarding each platform and
 * module callback to shared helpers. Base context attachment and the no-argument onCreate go to an
 * AppConfig delegate built lazily on first use. The FullModule callbacks for attachment, privacy
 * agreement, disagreement and attribution pass through FullModuleHelper dispatch methods, with
 * AppStartup hooks added after some of them. Attribution and privacy state are read from
 * SyncManager's holder and the PrivacyAgreement factory rather than held here.
 */
package trade.raptor.matrix.tinker;

import app.sync.SyncManager;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.init.AttributionAwareModule;
import app.init.AttributionChannel;
import app.init.FullModule;
import app.init.AppConfig;

import app.privacy.PrivacyAgreement;

import app.util.LockRegistry;

import Zentabex.AppStartup;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.List;

public abstract class TinkerBaseApplication extends ApplicationLike implements FullModule {

    /**
     * Holds the AppConfig delegate once built; SYNCHRONIZED mode means concurrent first calls
     * still create only one instance.
     */
    private final Lazy delegateLazy;

    public TinkerBaseApplication(
            Application application,
            int tinkerFlags,
            boolean tinkerLoaded,
            long applicationStartElapsedTime,
            long applicationStartMillisTime,
            Intent tinkerResultIntent
    ) {
        super(
                application,
                tinkerFlags,
                tinkerLoaded,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent
        );
        // No AppConfig exists yet; DispatcherInitializer runs on the first getDelegate call,
        // usually from onBaseContextAttached.
        delegateLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new DispatcherInitializer()
        );
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // The delegate receives both the new base context and the Application that Tinker wraps.
        getDelegate().attachBaseContext(
                base,
                getApplication()
        );
    }

    @Override
    public void onCreate(Application application, boolean mainProcess, boolean privacyAgreed) {
        FullModule.FullModuleHelper.dispatchBaseContextAttached(
                this,
                application,
                mainProcess,
                privacyAgreed
        );
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean mainProcess) {
        FullModule.FullModuleHelper.dispatchPrivacyAgreementAgreed(
                this,
                application,
                mainProcess
        );
        // 丶初始化应用程序启动
        AppStartup.initialize(this);
        // AppStartup.initialize runs in every process once modules have been dispatched, but
        // checkAndLoad only in the main process.
        if (mainProcess) {
            AppStartup.checkAndLoad();
        }
    }

    @Override
    public void onBaseContextAttached(Application application, boolean mainProcess, boolean privacyAgreed) {
        FullModule.FullModuleHelper.dispatchBaseContextAttached(
                this,
                application,
                mainProcess,
                privacyAgreed
        );
        // attachLike runs after the module dispatch, in every process regardless of privacyAgreed.
        AppStartup.attachLike(this);
    }

    @Override
    public void onCreate() {
        // Builds the delegate here if attachment did not already trigger it.
        getDelegate().initialize(
                getApplication()
        );
    }

    // 丶创建生命周期调度器
    private final AppConfig<FullModule> getDelegate() {
        // The lazy value comes back untyped, so this cast is unchecked.
        return (AppConfig<FullModule>) delegateLazy.getValue();
    }

    @Override
    public List<AttributionAwareModule> collect() {
        // Module collection is left entirely to the helper, with this instance as source.
        return FullModule.FullModuleHelper.collectModules(this);
    }

    @Override
    public final AttributionChannel getAttribution(Context context) {
        // Attribution comes from the sync manager's client for the given context, fetched on each
        // call.
        return SyncManager.holder
                .getManager()
                .getClient(context);
    }

    @Override
    public final boolean isPrivacyAgreementAgreed(Context context) {
        // Privacy state is read from the factory's current instance each time, never cached here.
        return PrivacyAgreement.FACTORY.get()
                .isPrivacyAgreementAgreed(context);
    }

    @Override
    public void onAttributionComplete(
            Application application,
            AttributionChannel attributionChannel,
            boolean mainProcess
    ) {
        FullModule.FullModuleHelper.dispatchAttributionCompleteWithModule(
                this,
                application,
                attributionChannel,
                mainProcess
        );
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
            Application application,
            boolean mainProcess
    ) {
        FullModule.FullModuleHelper.dispatchPrivacyDisagreed(
                this,
                application,
                mainProcess
        );
    }

    @Override
    public functions.ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant() {
        return FullModule.FullModuleHelper.getServiceRegistrant(this);
    }

    /**
     * Kotlin Function0 that builds the delegate for delegateLazy; super(0) gives the Lambda base
     * an arity of zero, and invoke binds the new AppConfig to the enclosing instance.
     */
    private final class DispatcherInitializer extends Lambda<AppConfig<FullModule>> implements Function0<AppConfig<FullModule>> {
        public DispatcherInitializer() {
            super(0);
        }

        @Override
        public final AppConfig<FullModule> invoke() {
            return new AppConfig<>(TinkerBaseApplication.this);
        }
    }

}
