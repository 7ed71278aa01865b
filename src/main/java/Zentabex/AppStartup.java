/*
 * Starts the Tinker-based patch system for the app and loads native libraries, preferring patched
 * copies. attachLike forwards the Tinker result intent early. initialize runs once: it stores the
 * ApplicationLike on the shared DownloadListener singleton, installs the patch framework with
 * reporters and a listener, registers a callback and publishes the listener through LoaderHolder.
 * loadNativeLibrary reads that stored ApplicationLike, so until it is set, loading falls back to
 * System.loadLibrary.
 */
package Zentabex;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import installer.PatchInstaller;
import installer.PatchLibraryLoader;

import patch.AppLoadReporter;
import patch.AppPatchReporter;
import patch.DownloadListener;
import patch.PatchCallback;
import patch.PatchLifecycle;
import patch.ResultIntentHandler;
import patch.SdkCallback;

import app.codec.StringCodec;
import app.identity.SdkFacade;

import listener.AppPatchListener;
import registry.CallbackRegistry;
import settings.AppSettings;
import upgrade.AppUpgradePatch;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

public class AppStartup {
    /**
     * Claimed by initialize and never cleared here, so isInitialized turns true as soon as startup
     * begins, even before install finishes.
     */
    public static AtomicBoolean initGuard = new AtomicBoolean(false);
    public static AtomicBoolean loadGuard = new AtomicBoolean(false);

    public static void attachLike(ApplicationLike applicationLike) {
        Objects.requireNonNull(DownloadListener.ActivityTracker.INSTANCE);
        PatchLifecycle.onAttach();
        ResultIntentHandler.handle(applicationLike.getApplication(), applicationLike.getTinkerResultIntent());
    }

    public static void initialize(ApplicationLike applicationLike) {
        // compareAndSet lets exactly one caller through, even across threads; every later call
        // returns at once without installing again.
        if (!initGuard.compareAndSet(false, true)) return;
        ResultIntentHandler.handle(applicationLike.getApplication(), applicationLike.getTinkerResultIntent());
        DownloadListener downloadListener = DownloadListener.ActivityTracker.INSTANCE;
        Objects.requireNonNull(downloadListener);
        Context context = SdkFacade.getContext();
        // loadNativeLibrary reads this field and goes straight to System.loadLibrary while it is
        // null.
        downloadListener.applicationLike = applicationLike;
        AppSettings.getInstance(context).setEnabled(true);
        PatchInstaller.install(applicationLike, new AppLoadReporter(context), new AppPatchReporter(context),
                new AppPatchListener(context), AppTinkerResult.class, new AppUpgradePatch());
        CallbackRegistry.register(new PatchCallback(downloadListener));
        PatchLifecycle.onInstalled();
        downloadListener.handler.sendEmptyMessage(1);
        // Published last, so LoaderHolder.getLoader stays null until install, registration and the
        // handler message are done.
        LoaderHolder.setLoader(downloadListener);
    }

    public static void checkAndLoad() {
        // The flag is claimed before the test-mode check, so a first call outside test mode uses
        // up the single run.
        if (!loadGuard.compareAndSet(false, true)) return;
        if (SdkFacade.isTestMode()) {
            Objects.requireNonNull(DownloadListener.ActivityTracker.INSTANCE);
            SdkFacade.removeCallback(new SdkCallback(),
                    StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static boolean isInitialized() {
        return initGuard.get();
    }

    public static boolean isLoaded() {
        return loadGuard.get();
    }

    // Tries the patched copy for each supported ABI before falling back to the system loader.
    public static void loadNativeLibrary(String fileName) {
        DownloadListener downloadListener = DownloadListener.ActivityTracker.INSTANCE;
        ApplicationLike mAppLike = downloadListener.applicationLike;
        if (mAppLike != null) {
            String[] abiList = Build.SUPPORTED_ABIS;
            if (abiList != null) {
                for (String abi : abiList) {
                    // Empty ABI entries are skipped, and the first ABI whose patched copy loads
                    // ends the search; with arm64-v8a then armeabi-v7a, a false for arm64-v8a
                    // moves on to armeabi-v7a.
                    if (!TextUtils.isEmpty(abi) && PatchLibraryLoader.loadFromPatch(mAppLike,
                            StringCodec.decode(new byte[]{},
                            new byte[]{}) + abi, fileName)) {
                        return;
                    }
                }
            }
        }
        // Reached when there is no ApplicationLike, no ABI list, or every patched load returned
        // false.
        System.loadLibrary(fileName);
    }
}
