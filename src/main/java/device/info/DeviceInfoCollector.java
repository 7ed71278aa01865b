/*
 * Answers named getter requests that arrive through the ChannelApi interface. invokeAsync hands
 * the method name to dispatchGetter on the UI-thread executor, and dispatchGetter picks one
 * instance getter by exact string match. Most getters forward to a static AppInfo accessor, and
 * the value comes from that accessor, not from the getter's name, so read the channel name, the
 * Java method and the AppInfo call together. getDeviceInfo instead builds a nested map from
 * android.os.Build fields. No instance state is kept, so every call reads its sources afresh.
 */
package device.info;

import app.device2.LazyValue;
import app.flags.FornaxFlags;
import app.identity.AppInfo;
import app.oaid.OaidFetcher;

import android.content.Context;

import bolts.Task;

import collections.DownloadUris;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.channel.ChannelApi;

public final class DeviceInfoCollector implements ChannelApi {
  /**
   * Listener registration does nothing: no callbacks are stored, so this collector only answers
   * invokeAsync requests and never pushes events.
   */
  @Override
  public void addListener(ChannelApi.BindingContext callback) {
  }

  @Override
  public void removeListener(ChannelApi.BindingContext callback) {
  }

  @Override
  public Task<?> invokeAsync(String method, Map<String, ?> arguments) {
    // The arguments map is ignored. The getter runs on the UI-thread executor, and an unrecognised
    // method name completes the task with a null result rather than an error.
    return Task.call(() -> dispatchGetter(method, this), Task.UI_THREAD_EXECUTOR);
  }

  // Maps a getter name sent over the channel to its value; unknown names yield null.
  public static final Object dispatchGetter(String method, DeviceInfoCollector collector) {
    // A string switch needs a non-null method, so a null name throws NullPointerException here.
    // Matching is exact and case-sensitive: callers send "getPackageName", which maps to
    // getPackageName2.
    switch (method) {
      case "getLastUpdateInstallVersionCode":
        return collector.getLastUpdateInstallVersionCode();
      case "getClientId":
        return collector.getClientId();
      case "getLastUpdateTime":
        return collector.getLastUpdateTime();
      case "isTamperedEnv":
        return collector.isTamperedEnv();
      case "getAuthCheckStatus":
        return collector.getAuthCheckStatus();
      case "getTargetSdkVersion":
        return collector.getTargetSdkVersion();
      case "getOAID":
        return collector.getOAID();
      case "getVersionCode":
        return collector.getVersionCode();
      case "getVersionName":
        return collector.getVersionName();
      case "getAppName":
        return collector.getAppName();
      case "getPackageName":
        return collector.getPackageName2();
      case "getApkMD5":
        return collector.getApkMD5();
      case "getDeviceInfo":
        return collector.getDeviceInfo();
      case "getFirstUseLauncherTime":
        return collector.getFirstUseLauncherTime();
      case "getFirstInstallVersionCode":
        return collector.getFirstInstallVersionCode();
      case "getAndroidId":
        return collector.getAndroidId();
      case "isNewUser":
        return collector.isNewUser();
      case "getChannelId":
        return collector.getChannelId();
      case "getPackageSignature":
        return collector.getPackageSignature();
      case "getInstallSource":
        return collector.getInstallSource();
      case "getDefaultChannelId":
        return collector.getDefaultChannelId();
      case "getAppId":
        return collector.getAppId();
      case "getFirstInstallTime":
        return collector.getFirstInstallTime();
      default:
        break;
    }
    return null;
  }

  public final boolean isNewUser() {
    // The isNewUser answer is whatever AppInfo.isInForeground() reports.
    return AppInfo.isInForeground();
  }

  public final boolean getAuthCheckStatus() {
    return AppInfo.isFirstRun();
  }

  public final String getAppId() {
    return AppInfo.getAppKey();
  }

  public final String getAppName() {
    return AppInfo.getUpdateChannel();
  }

  public final String getPackageName2() {
    Context context = AppInfo.getContext();
    return context.getPackageName();
  }

  public final String getChannelId() {
    return AppInfo.getChannel();
  }

  public final String getInstallSource() {
    String region = AppInfo.getRegionCode();
    // A missing region code is sent as an empty string, so the channel never receives null for
    // this getter.
    return region == null ? "" : region;
  }

  public final int getVersionCode() {
    return AppInfo.getSessionCount();
  }

  public final long getLastUpdateInstallVersionCode() {
    return AppInfo.getSessionLength();
  }

  public final long getFirstInstallVersionCode() {
    return AppInfo.getSessionStartTime();
  }

  public final long getFirstInstallTime() {
    return AppInfo.getFirstLaunchTime();
  }

  public final long getLastUpdateTime() {
    return AppInfo.getElapsedTime();
  }

  public final int getTargetSdkVersion() {
    return AppInfo.getVersionCode();
  }

  public final String getVersionName() {
    return AppInfo.getVersionName();
  }

  public final long getFirstUseLauncherTime() {
    return AppInfo.getInstallTime();
  }

  public final String getDefaultChannelId() {
    return AppInfo.getUserId();
  }

  public final String getPackageSignature() {
    return AppInfo.getEnvironment();
  }

  public final String getApkMD5() {
    return AppInfo.getSdkName();
  }

  public final String getClientId() {
    return AppInfo.getBuildId();
  }

  /**
   * Builds a fresh HashMap on each call. Top-level values are Build strings and ABI lists, plus a
   * nested version map stored under "version".
   */
  public final Map<String, Object> getDeviceInfo() {
    Map<String, Object> deviceInfo = new HashMap<>();
    deviceInfo.put("board", android.os.Build.BOARD);
    deviceInfo.put("bootloader", android.os.Build.BOOTLOADER);
    deviceInfo.put("brand", android.os.Build.BRAND);
    deviceInfo.put("device", android.os.Build.DEVICE);
    deviceInfo.put("display", android.os.Build.DISPLAY);
    deviceInfo.put("fingerprint", android.os.Build.FINGERPRINT);
    deviceInfo.put("hardware", android.os.Build.HARDWARE);
    deviceInfo.put("host", android.os.Build.HOST);
    deviceInfo.put("", android.os.Build.ID);
    deviceInfo.put("manufacturer", android.os.Build.MANUFACTURER);
    deviceInfo.put("model", android.os.Build.MODEL);
    deviceInfo.put("product", android.os.Build.PRODUCT);
    // Arrays.copyOf with the array's own length makes a full copy, so DownloadUris.listOf receives
    // a separate array rather than the Build field itself.
    deviceInfo.put("", DownloadUris.listOf(Arrays.copyOf(android.os.Build.SUPPORTED_32_BIT_ABIS, android.os.Build.SUPPORTED_32_BIT_ABIS.length)));
    deviceInfo.put("", DownloadUris.listOf(Arrays.copyOf(android.os.Build.SUPPORTED_64_BIT_ABIS, android.os.Build.SUPPORTED_64_BIT_ABIS.length)));
    deviceInfo.put("supportedAbis", DownloadUris.listOf(Arrays.copyOf(android.os.Build.SUPPORTED_ABIS, android.os.Build.SUPPORTED_ABIS.length)));
    deviceInfo.put("tags", android.os.Build.TAGS);
    deviceInfo.put("type", android.os.Build.TYPE);
    Map<String, Object> versionInfo = new HashMap<>();
    int sdkInt = android.os.Build.VERSION.SDK_INT;
    // BASE_OS, PREVIEW_SDK_INT and SECURITY_PATCH exist only from API 23 (M), so they are read
    // only there. With sdkInt 22 the version map holds 4 keys (codename, incremental, release,
    // sdkInt); with 23 or higher it holds 7.
    if (sdkInt >= android.os.Build.VERSION_CODES.M) {
      versionInfo.put("baseOS", android.os.Build.VERSION.BASE_OS);
      versionInfo.put("previewSdkInt", android.os.Build.VERSION.PREVIEW_SDK_INT);
      versionInfo.put("securityPatch", android.os.Build.VERSION.SECURITY_PATCH);
    }
    versionInfo.put("codename", android.os.Build.VERSION.CODENAME);
    versionInfo.put("incremental", android.os.Build.VERSION.INCREMENTAL);
    versionInfo.put("release", android.os.Build.VERSION.RELEASE);
    versionInfo.put("sdkInt", sdkInt);
    deviceInfo.put("version", versionInfo);
    return deviceInfo;
  }

  public final String getAndroidId() {
    return LazyValue.getValue();
  }

  public final String getOAID() {
    return OaidFetcher.getOaid();
  }

  public final boolean isTamperedEnv() {
    // The isTamperedEnv answer is FornaxFlags.isEnabled(); this class performs no environment
    // check itself.
    return FornaxFlags.isEnabled();
  }
}
