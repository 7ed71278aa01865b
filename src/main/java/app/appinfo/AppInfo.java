/*
 * Declares the read-only view of application and device facts that the rest of the program
 * queries: version, channel data, process role, manifest flags and a set of numeric and string
 * readings. The getters take no arguments, so each implementation must hold whatever context it
 * needs and decides where each value comes from.
 */
package app.appinfo;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface AppInfo {
    /**
     * @return 版本名
     */
    String getVersionName();

    /**
     * 获取渠道号
     */
    String getChannel();

    /**
     * 获取渠道id
     */
    String getChannelId();

    List<String> getChannelList();

    boolean isDevBuild();

    /**
     * 获取 APP 名字
     */
    String getAppName();

    /**
     * 获取 AppId
     */
    String getAppId();


    /**
     * 获取 Application 对象
     */
    Application getApplication();

    /**
     * 获取 Application 对象
     */
    Context getContext();

    /**
     * 获取 APP 版本号
     */
    int getVersionCode();

    /**
     * 是否是主进程
     */
    boolean isMainProcess();

    String getMainProcessName();

    int getTargetSdk();

    int getIcon();

    boolean isDebuggable();

    long getTotalMemory();
    long getFreeStorage();
    long getTotalStorage();
    long getUptime();
    boolean isFirstInstall();
    long getInstallTime();
    String getOsName();
    String getOsVersion();
    String getDeviceBrand();
    String getDeviceModel();
    String getDeviceIdentifier();
    boolean isRooted();
}
