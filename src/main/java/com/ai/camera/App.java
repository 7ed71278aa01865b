/*
 * Application for a Tinker-based base class that hooks the base class's startup phases and starts
 * SDKs and services as each phase is reached. When the base context is attached, it notifies
 * AppLifecycle and changes a class through reflection. At create, it runs a guarded SDK init, plus
 * login and app initializers in the main process only. On first launch, attribution completion and
 * privacy consent each start vip goods loading. Consent also starts privacy-gated setup unless the
 * environment checker flags the device. The base class also takes its service registrant and
 * startup module list from here.
 */
package com.ai.camera;

import app.codec.Codec;

import app.init.AttributionChannel;

import app.core2.AdSdk;
import app.core2.VipGoodsLoader;

import device.DownloadStore;
import app.device2.ProcessUtils;

import app.iap.vip.AppInitializer;
import app.iap.vip.IapLoginHelper;
import app.iap.vip.NotificationSetup;

import app.media2.EnvironmentChecker;

import app.settings2.SettingsFacade;

import app.util.LockRegistry;

import lifecycle.AppLifecycle;

import privacy.PrivacyBootstrap;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScopes;
import coroutines.MainDispatchers;

import LLII.ProcessExitHelper;
import LLII.Reporter;
import LLII.SafeInitializer;

import kotlin.Unit;

import functions.ServiceRegistrant;

import internal.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;

import collections.DownloadUris;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import trade.raptor.matrix.tinker.TinkerBaseApplication;

public final class App extends TinkerBaseApplication {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG = Codec.transform(new byte[]{}, new byte[]{});

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Application base, boolean isMainProcess, boolean isOpen) {
        super.onBaseContextAttached(base, isMainProcess, isOpen);
        AppLifecycle.INSTANCE.onBaseContext(base);
        // Runs while the base context is being attached, so the reflective change is in place
        // before onCreate and the initializers it starts.
        this.closeAndroidPDialog();
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isOpen) {
        super.onCreate(application, isMainProcess, isOpen);
        // Runs in every process, before the main-process check. A failure there is caught inside
        // and handed to ProcessExitHelper rather than thrown.
        this.initDarkMatterSdk((Context) application);
        // Login registration and the full initializer set run only in the main process, so the
        // app's other processes skip them.
        if (isMainProcess) {
            IapLoginHelper.INSTANCE.register(application);
            AppInitializer.INSTANCE.initAll(application);
        }

    }

    @Override
    public void onAttributionComplete(Application app, AttributionChannel newChannel, boolean isFirstLaunch) {
        super.onAttributionComplete(app, newChannel, isFirstLaunch);
        if (isFirstLaunch) {
            // Vip group defaults are fetched only on the first launch. Later attributions go
            // straight to the lifecycle and notification steps.
            VipGoodsLoader.fetchVipGroupsDefaults(AdSdk.builder.getAdSdk().getTracker(), null, 1, (Object) null);
        }

        AppLifecycle.INSTANCE.onComplete(app);
        NotificationSetup.INSTANCE.install();
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirstLaunch) {
        super.onPrivacyAgreementAgreed(application, isFirstLaunch);
        if (isFirstLaunch) {
            String groupId = AdSdk.builder.getAdSdk().getTracker().getPlatformId();
            // On first consent, vip goods loading starts with an empty id list.
            VipGoodsLoader.startLoadingDefaults(AdSdk.builder.getAdSdk().getTracker(), application, DownloadUris.listOf(new String[]{}), null, 0, 12, (Object) null);
        }

        // Everything below is skipped when the environment checker reports a suspicious
        // environment, including the delayed SDK init.
        if (!EnvironmentChecker.INSTANCE.isSuspiciousEnvironment()) {
            // 10000L is in milliseconds, so the settings timeout is 10 seconds. It is set before
            // PrivacyBootstrap starts.
            SettingsFacade.INSTANCE.setTimeout(10000L);
            PrivacyBootstrap.start();
            DownloadStore.save(Codec.transform(new byte[]{}, new byte[]{}));
            String processName = ProcessUtils.getProcessName();
            // The delayed init starts only on first launch, and only when the process name does
            // not contain the package name joined with a decoded suffix.
            if (!Preconditions.checkContains(processName, application.getPackageName() + Codec.transform(new byte[]{}, new byte[]{})) && isFirstLaunch) {
                // Launches DelayedSdkInit in a scope on the main dispatcher. The null arguments
                // with mask 3 leave both the coroutine context and the start mode at their
                // defaults.
                CoroutineBuilders.launch$default(CoroutineScopes.scopeOf(MainDispatchers.get()), null, null, new DelayedSdkInit(null), 3, null);
            }

        }
    }

    @Override
    public ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant() {
        // The base class calls this to register services; ServiceRegistrar adds an AppInfoProvider
        // to the registry it is given.
        return ServiceRegistrar.INSTANCE;
    }

    @Override
    public List collect() {
        // Builds a fresh list of startup modules on every call, in insertion order.
        ArrayList list = new ArrayList<>();
        list.add(new app.lifecycle2.AppInitializer());
        list.add(new app.startup2.PrivacyStartup());
        list.add(new app.registrant.PluginEntry());
        list.add(new sdk.privacy.SdkInitializer());
        list.add(new push.service.ServiceModule());
        list.add(new app.bridge3.LifecycleModule());
        list.add(new app.plugin.bridge.PluginEntry());
        return list;
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private final void closeAndroidPDialog() {
        // Each reflective step has its own try block, so a failure in the first does not stop the
        // second. Errors are only printed.
        try {
            Class aClass = Class.forName(Codec.transform(new byte[]{}, new byte[]{}));
            aClass.getDeclaredConstructor(new Class[]{String.class}).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class cls = Class.forName(Codec.transform(new byte[]{}, new byte[]{}));
            Method method = cls.getDeclaredMethod(Codec.transform(new byte[]{}, new byte[]{}), new Class[0]);
            method.setAccessible(true);
            // A static no-argument method is invoked to obtain an instance, and a boolean field on
            // that instance is then forced to true.
            Object instance = method.invoke((Object) null, new Object[0]);
            Field field = cls.getDeclaredField(Codec.transform(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            field.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final void initDarkMatterSdk(Context applicationContext) {
        try {
            SafeInitializer.INSTANCE.initSafely(applicationContext);
            // Loads a class by a decoded name after initSafely. If either call throws, the
            // Throwable is caught below.
            Class.forName(Reporter.bytesToString(new byte[]{}));
        } catch (Throwable err) {
            // Any Throwable from the two calls is reported, and the process exit is scheduled with
            // the error message.
            Reporter.sendReport("", "entry", "runtime", "", "", "");
            ProcessExitHelper.scheduleKill(applicationContext, err.getMessage());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
