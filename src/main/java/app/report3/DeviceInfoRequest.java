/*
 * Builds the body of a device report request. readRawBytes gathers app, install, time zone,
 * network, environment and optional telephony and identifier values into one flat-buffer table
 * through DeviceInfoTable and returns its bytes. getUrlString picks the target address, and the
 * remaining overrides give CompressedRequestBody its fixed compression and header settings.
 * accountProvider is shared by both paths: it supplies the config value, the telephony and OAID
 * switches, the extra info, and the base URL and path. Each call to readRawBytes also raises a
 * counter kept in RemotePrefs.
 */
package app.report3;

import app.appinfo.ConfigSource;
import app.appinfo.KeyValueCache;
import app.codec.Codec;
import app.connectivity.ServiceListProvider;
import app.device.DeviceIdManager;
import app.device2.AppInfo;
import app.device2.EmulatorDetector;
import app.media2.EnvironmentChecker;
import app.device2.LazyValue;
import app.device2.NibbleCodec;
import app.device2.OperatorLookup;
import app.device2.PermissionChecks;
import app.device2.PrefsReader;
import app.device2.RemoteServiceConnection;
import app.device2.TimeZoneUtils;
import app.device4.AbiReader;
import app.device4.DeviceUtils;
import app.identity.SdkFacade;
import app.ipc.RemotePrefs;
import app.netinfo.NetworkUtils;
import app.network.CompressedRequestBody;
import app.oaid.OaidFetcher;
import app.sync4.StringConstants;

import baseinfo.BaseInfoSource;

import app.error.RequestException;

import schema.ActivityTracker;
import schema.DeviceInfoTable;

import app.storage.ByteFileLoader;

import app.output.DataWriter;

import LjILJIL.JJJL_2;

import tracing.StackTraceHelper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceInfoRequest extends CompressedRequestBody {
    public static final byte[] BASE_URL_DEFAULT = new byte[0];
    public static final byte[] BASE_URL_ALTERNATE = new byte[0];
    /**
     * readRawBytes and getUrlString dereference this directly in several places, so it must be
     * non-null.
     */
    public BaseInfoSource accountProvider;

    public DeviceInfoRequest(Context context, BaseInfoSource baseInfoSource) {
        super(context, Codec.transform(new byte[]{}, new byte[]{}));
        this.accountProvider = baseInfoSource;
    }

    /**
     * Returns 0 when no history offsets are produced, the same 0 used below for other absent
     * fields such as channelOffset. It must run before createDeviceInfo, because the table can
     * only point at data already written to the builder.
     */
    public final int writeFeatureList(JJJL_2 flatBufferBuilder) {
        int[] offsets = AbiReader.createHistoryOffsets(flatBufferBuilder, KeyValueCache.readHistory());
        if (offsets != null) {
            return DeviceInfoTable.createFeatureListVector(flatBufferBuilder, offsets);
        }
        return 0;
    }

    public final int writeTags(JJJL_2 flatBufferBuilder) {
        int[] offsets = AbiReader.createTagOffsets(flatBufferBuilder, SdkFacade.getTags());
        if (offsets != null) {
            return DeviceInfoTable.createTagsVector(flatBufferBuilder, offsets);
        }
        return 0;
    }

    @Override
    public byte[] readRawBytes() throws RequestException {
        Context context = getContext();
        System.currentTimeMillis();
        JJJL_2 flatBufferBuilder = new JJJL_2();
        int traceOffset = flatBufferBuilder.LlJjlJ(StackTraceHelper.getInstance().getEntry(0).toString());
        ConfigSource configSource = this.accountProvider;
        int configOffset = flatBufferBuilder.LlJjlJ(configSource != null ? configSource.getConfigValue() : "");
        // Offset in minutes, narrowed to short; for example UTC+8 gives 480, well within short
        // range.
        short timeZoneOffset = (short) TimeZoneUtils.getTimeZoneOffset(TimeUnit.MINUTES);
        int buildIdOffset = flatBufferBuilder.LlJjlJ(SdkFacade.getBuildId());
        String channel = SdkFacade.getChannel();
        // The channel is left out (offset 0) when it is empty or equals a Codec-derived value.
        int channelOffset = (TextUtils.isEmpty(channel) || channel.equals(Codec.transform(new byte[]{}, new byte[]{}))) ? 0 : flatBufferBuilder.LlJjlJ(channel);
        // Bit flags describing the device environment
        boolean isVpnActive = NetworkUtils.isVpnActive(context);
        // One bit per check: 1 VPN, 2 proxy, 4 reflection hook, 8 mock location, 32 suspicious
        // device, 64 asynchronous detection. For example, an active VPN plus mock locations gives
        // 1 | 8 = 9.
        int flags = isVpnActive ? 1 : 0;
        if (NetworkUtils.isProxyEnabled()) {
            flags |= 2;
        }
        if (EnvironmentChecker.hasReflectionHook()) {
            flags |= 4;
        }
        if (PermissionChecks.isMockLocationEnabled(context)) {
            flags |= 8;
        }
        if (EnvironmentChecker.isDeviceSuspicious(context)) {
            flags |= 32;
        }
        // When telephony info is not allowed, bit 64 stays clear, hasSim is 0 and both operator
        // names below are empty strings.
        boolean telephonyAllowed = this.accountProvider.isTelephonyInfoEnabled();
        if ((telephonyAllowed ? EnvironmentChecker.isDetectedAsync(context) : false) == true) {
            flags |= 64;
        }
        byte hasSim = (byte) (telephonyAllowed ? OperatorLookup.hasSimCard(context) ? 1 : 0 : 0);
        int writeFeatureList = writeFeatureList(flatBufferBuilder);
        KeyValueCache.CacheSnapshot loadDefaultSnapshot = KeyValueCache.loadDefaultSnapshot();
        long updatedAt;
        long createdAt;
        int snapshotOffset;
        // Without a snapshot both timestamps are 0 and the snapshot field is left out.
        if (loadDefaultSnapshot != null) {
            snapshotOffset = flatBufferBuilder.LlJjlJ(loadDefaultSnapshot.value);
            createdAt = loadDefaultSnapshot.createdAt;
            updatedAt = loadDefaultSnapshot.updatedAt;
        } else {
            createdAt = 0L;
            updatedAt = 0L;
            snapshotOffset = 0;
        }
        // On an emulator the installer is sent as an empty string.
        int installerOffset = flatBufferBuilder.LlJjlJ(EmulatorDetector.isEmulator() ? "" : AppInfo.getInstallerPackage(context));
        int versionNameOffset = flatBufferBuilder.LlJjlJ(this.accountProvider != null ? SdkFacade.getVersionName() : "");
        String packageName = context.getPackageName();
        int versionCode = AppInfo.getVersionCode(context);
        long firstInstallTime = AppInfo.getFirstInstallTime(context);
        long lastUpdateTime = AppInfo.getLastUpdateTime(context);
        String storedValue = PrefsReader.getStoredValue(context);
        // A stored value is preferred; only when it is empty is an id taken from DeviceIdManager
        // using the channel.
        int queryIdOffset = flatBufferBuilder.LlJjlJ(TextUtils.isEmpty(storedValue) ? DeviceIdManager.getQueryId(context, channel, null) : storedValue);
        int remoteStringOffset = flatBufferBuilder.LlJjlJ(RemotePrefs.getString7(context, Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}), ""));
        // Increments the stored request counter and writes it back
        int requestCount = 1 + RemotePrefs.getInt6(context, Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}), 0);
        // The counter is written while the body is built, so it rises on each readRawBytes call,
        // even if the request is not sent later; with nothing stored, the first body carries 1.
        RemotePrefs.legacyPutInt(context, Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}), requestCount);
        int writeTags = writeTags(flatBufferBuilder);
        int packageNameOffset = flatBufferBuilder.LlJjlJ(packageName);
        int statusOffset = flatBufferBuilder.LlJjlJ(RemoteServiceConnection.statusMessage);
        int simOperatorOffset = flatBufferBuilder.LlJjlJ(telephonyAllowed ? OperatorLookup.getSimOperatorName(context) : "");
        int networkOperatorOffset = flatBufferBuilder.LlJjlJ(telephonyAllowed ? OperatorLookup.getNetworkOperatorName2(context) : "");
        List<String> availableServices = ServiceListProvider.getAvailableServices();
        int servicesOffset = 0;
        // A null or empty list gives offset 0. Each name is written before the vector, since the
        // vector holds offsets to strings already in the builder.
        if (availableServices != null && !availableServices.isEmpty()) {
            int[] iArr = new int[availableServices.size()];
            for (int index = 0; index < availableServices.size(); index++) {
                iArr[index] = flatBufferBuilder.LlJjlJ(availableServices.get(index));
            }
            servicesOffset = DeviceInfoTable.createServicesVector(flatBufferBuilder, iArr);
        }
        String oaid = this.accountProvider.isOaidEnabled() ? OaidFetcher.getOaid() : "";
        // OAID is fetched only when the provider allows it; an empty result leaves the field out.
        int oaidOffset = TextUtils.isEmpty(oaid) ? 0 : flatBufferBuilder.LlJjlJ(oaid);
        String extraInfo = this.accountProvider.getExtraInfo();
        // The arguments are positional and must stay in createDeviceInfo's parameter order. The
        // time is read again here, so the stored timestamp is when the table is built, not when
        // the method started.
        flatBufferBuilder.LJj1i1(DeviceInfoTable.createDeviceInfo(flatBufferBuilder, traceOffset, configOffset, System.currentTimeMillis(), timeZoneOffset, buildIdOffset, channelOffset, packageNameOffset, versionCode, versionNameOffset, firstInstallTime, lastUpdateTime, writeTags, installerOffset, Build.VERSION.SDK_INT, flags, hasSim, writeFeatureList, snapshotOffset, createdAt, updatedAt, queryIdOffset, remoteStringOffset, requestCount, statusOffset, simOperatorOffset, networkOperatorOffset, servicesOffset, oaidOffset, TextUtils.isEmpty(extraInfo) ? 0 : flatBufferBuilder.LlJjlJ(extraInfo), flatBufferBuilder.LlJjlJ(LazyValue.getValue())));
        return DeviceUtils.extractBytes(flatBufferBuilder);
    }

    @Override
    public String getUrlString() {
        // A stored URL takes precedence over the configured one
        ByteBuffer buffer = ByteFileLoader.loadBuffer(SdkFacade.getContext(), StringConstants.constantFirst);
        if (buffer != null) {
            String storedUrl = ActivityTracker.getRootAsActivityTracker(buffer).getOverrideUrl();
            if (storedUrl != null && storedUrl.length() > 0) {
                return storedUrl;
            }
        }
        // The path is appended with no separator, so a slash between base and path has to come
        // from one of the two values.
        String baseUrl = this.accountProvider.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl + this.accountProvider.getUrlPath();
        }
        // With no provider base URL, a built-in base chosen by SdkFacade.isEnabled() is decoded
        // and the same provider path is appended.
        return (SdkFacade.isEnabled() ? NibbleCodec.decodeToString(BASE_URL_ALTERNATE) : NibbleCodec.decodeToString(BASE_URL_DEFAULT)) + this.accountProvider.getUrlPath();
    }

    @Override
    public byte compressionLevel() {
        return (byte) 101;
    }

    @Override
    public byte compressionMethod() {
        return (byte) 6;
    }

    @Override
    public boolean hasPadding() {
        return true;
    }

    @Override
    public boolean shouldPrepare() {
        return true;
    }

    @Override
    public void writeHeaderExtras(DataWriter bufferedSink) throws IOException {
        bufferedSink.writeInt(8216);
    }
}
