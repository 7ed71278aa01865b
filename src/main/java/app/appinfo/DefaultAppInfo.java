/*
 * Concrete AppInfo shared through one static INSTANCE; it inherits package handling from
 * AppInfoBase and answers each remaining getter by delegating to KeyValueCache, PackageUtils or
 * ApkChannelReader. The getters that pass getContext rely on the application stored by init, so
 * init must run before them.
 */
package app.appinfo;

import app.device2.PackageUtils;

import java.util.List;

public class DefaultAppInfo extends AppInfoBase {
    public static DefaultAppInfo INSTANCE = new DefaultAppInfo();

    /**
     * True when the counter from getInstallTime is 0 or equals the current version code; a stored
     * 0, or 42 against version code 42, both give true.
     */
    @Override
    public boolean isFirstInstall() {
        long installTime = getInstallTime();
        return installTime == 0 || installTime == getVersionCode();
    }

    public static DefaultAppInfo getInstance() {
        return INSTANCE;
    }

    @Override
    public long getUptime() {
        return KeyValueCache.readLongValue();
    }

    @Override
    public String getMainProcessName() {
        return KeyValueCache.readAccountId();
    }

    @Override
    public long getTotalStorage() {
        return PackageUtils.getFirstInstallTime(getContext());
    }

    @Override
    public boolean isDevBuild() {
        return KeyValueCache.checkFlagState();
    }

    @Override
    public boolean isRooted() {
        return KeyValueCache.hasStoredKey();
    }

    /**
     * Uses ApkChannelReader's static cache, so the APK is scanned only until a channel has been
     * found.
     */
    @Override
    public String getChannel() {
        return ApkChannelReader.getChannel(getContext());
    }

    @Override
    public String getDeviceModel() {
        return KeyValueCache.readDefaultValue();
    }

    @Override
    public String getOsVersion() {
        return PackageUtils.getApkHash(getContext());
    }

    @Override
    public int getTargetSdk() {
        return PackageUtils.getTargetSdk(getContext());
    }

    @Override
    public String getDeviceBrand() {
        return KeyValueCache.readSessionId();
    }

    @Override
    public String getChannelId() {
        return KeyValueCache.readDeviceId();
    }

    @Override
    public List<String> getChannelList() {
        return KeyValueCache.readAccountList();
    }

    @Override
    public long getTotalMemory() {
        return KeyValueCache.readDefaultLong();
    }

    @Override
    public String getOsName() {
        return PackageUtils.getSignatureHash(getContext());
    }

    @Override
    public String getDeviceIdentifier() {
        return PackageUtils.getInstallerPackage(getContext());
    }

    @Override
    public long getFreeStorage() {
        return PackageUtils.getLastUpdateTime(getContext());
    }

    @Override
    public long getInstallTime() {
        return KeyValueCache.readCounter();
    }
}
