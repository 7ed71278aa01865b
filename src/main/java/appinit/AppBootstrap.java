/*
 * On initialize, reads several values about the app from the DeviceInfoProvider instance. It
 * passes them, together with a fixed false flag, to SdkFacade.initSdk in one call.
 */
package appinit;

import app.identity.SdkFacade;

import app.registrant.DeviceInfoProvider;

import android.app.Application;

import lifecycle.AppLifecycleBase;

public final class AppBootstrap extends AppLifecycleBase {
    public static final AppBootstrap INSTANCE = new AppBootstrap();

    @Override
    public void initialize(Application app) {
        DeviceInfoProvider.ProviderAccessor accessor = DeviceInfoProvider.accessor;
        int sdkVer = accessor.getInstance().getMinSdkVersion(app);
        DeviceInfoProvider iv = accessor.getInstance();
        String pkg = iv.getPackageName(app);
        // Joins the package name and device model with a dot, so package p and model m give "p.m".
        String deviceId = pkg + "." + iv.getDeviceModel(app);

        DeviceInfoProvider iv3 = accessor.getInstance();
        String channel = iv3.getChannelName(app);
        DeviceInfoProvider iv4 = accessor.getInstance();
        // The value passed in the versionCode slot is whatever getAppNameRes returns, and the one
        // in the targetSdk slot comes from getIconRes.
        int versionCode = iv4.getAppNameRes(app);

        DeviceInfoProvider iv5 = accessor.getInstance();
        int targetSdk = iv5.getIconRes(app);
        SdkFacade.initSdk(app, sdkVer, deviceId, false, channel, versionCode, targetSdk);
    }
}
