/*
 * Runs one configuration fetch for a single key as a Runnable. run logs progress events, then
 * waitUntilReady adjusts a persisted counter and pauses briefly while identifier sources are still
 * empty, then fetchConfig sends a device report request whose reply ConfigParser decodes, and
 * finally updateStatus records the outcome. fetchConfig returns 3 on success or 2 on failure, and
 * the status stays 1 when the fetch is skipped; updateStatus acts only on 2 and 3. The static
 * attempts counter is shared by every instance and limits how many fetches a process tries.
 */
package app.init2;

import app.analytics.Analytics.EventLogger;
import app.analytics.Analytics.EventTracker;
import app.appinfo.KeyValueCache;
import app.codec.StringCodec.Codec;
import app.connectivity2.ModuleManager;
import app.core.DeviceCore.DeviceId;
import app.core.DeviceCore.ReferrerHandler;
import app.core.DeviceCore.VendorChecks;
import app.device.DeviceIdManager;
import app.device2.RemoteServiceConnection;
import app.identity.AppContext.SdkFacade;
import app.network.DeviceReports.DeviceReport;
import app.network.DeviceReports.DeviceReportRequest;
import app.network3.RequestExecutor;
import app.network3.Result;
import app.notify2.NotifyHub.NetworkStateReceiver;
import app.oaid.OaidFetcher;
import app.proto.ConfigWrapper;
import app.proto.DownloadRecord;
import app.runtime.RuntimeInfo;
import app.text.load.ResponseLoader;
import okio.BufferedSource;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 配置拉取
 */
public class ConfigSync implements Runnable {
    /**
     * Counts successful fetches across all instances; run stops fetching once it reaches 30.
     */
    public static int attempts = 0;

    public final String key;
    /**
     * When false, run still fetches, but only while SdkFacade.isPushEnabled reports false.
     */
    public final boolean allowNetwork;

    public ConfigSync(String key, boolean allowNetwork) {
        this.key = key;
        this.allowNetwork = allowNetwork;
    }

    /**
     * 等待前置条件满足
     */
    public final void waitUntilReady() {
        // The persisted counter changes here only for network-allowed syncs whose key equals one
        // of the codec-derived keys.
        if (this.allowNetwork && (key.equals(Codec.transform(new byte[]{},
                new byte[]{})) || key.equals(Codec.transform(new byte[]{}, new byte[]{}))
                || key.equals(Codec.transform(new byte[]{},
                new byte[]{})) || key.equals(Codec.transform(new byte[]{}, new byte[]{})))) {
            int count = KeyValueCache.readInt(Codec.transform(new byte[]{},
                    new byte[]{}), 0L) + 1;
            // stored counter stays at least 1; above 4 it falls back to 3
            int stored = count > 0 ? count > 4 ? 3 : count : 1;
            // Worked example: a stored 4 reads as count 5 and is saved as 3, while a stored -2
            // gives -1 and is saved as 1.
            KeyValueCache.saveLong(Codec.transform(new byte[]{},
                    new byte[]{}), stored);
        }

        // Referrer processing runs for every key before any waiting.
        ReferrerHandler.processReferrer();

        // Remote-service mode takes precedence, so the OAID waits below apply only when it is off
        // and the key differs from the excluded codec-derived key.
        if (ModuleManager.getInstance().currentSettings().isRemoteServiceEnabled()) {
            // The connection is created only when no status message is cached yet; the 300 ms
            // sleep is a fixed pause rather than a wait for completion, and an interruption is
            // swallowed.
            if (TextUtils.isEmpty(RemoteServiceConnection.statusMessage)) {
                RemoteServiceConnection connection = new RemoteServiceConnection(SdkFacade.getContext());
                connection.loadStatus();
                try {
                    Thread.sleep(300);
                } catch (Exception e) {
                }
            }
        } else if (!Codec.transform(new byte[]{},
                new byte[]{}).equals(this.key)) {
            // Pauses differ by device type: 300 ms when a non-vendor device has no OAID yet, and
            // 2000 ms for vendor devices lacking the store tag or an app key.
            if (ModuleManager.getInstance().currentSettings().isOaidEnabled()) {
                if (!VendorChecks.isVendorDevice()) {
                    if (TextUtils.isEmpty(OaidFetcher.getOaid())) {
                        try {
                            Thread.sleep(300);
                        } catch (Exception e2) {
                        }
                    }
                } else if (!VendorChecks.hasVendorProperty()) {
                    if (TextUtils.isEmpty(DeviceIdManager.getStoreTagValue())) {
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e3) {
                        }
                    }
                } else {
                    String appKey = DeviceIdManager.getAppKey();
                    String storeTag = DeviceIdManager.getStoreTag();
                    if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(storeTag)) {
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e4) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Status 3 raises attempts, lowers the persisted counter for network syncs, broadcasts the key
     * and refreshes runtime info. Status 2 only sets one entry to 1 when it still reads 0, and
     * status 1 does nothing.
     */
    public final void updateStatus(int status) {
        if (3 == status) {
            attempts++;

            if (allowNetwork && !key.equals(Codec.transform(new byte[]{},
                    new byte[]{}))) {
                int count = KeyValueCache.readInt(Codec.transform(new byte[]{},
                        new byte[]{}), 0L) - 1;
                // There is no lower bound here, unlike waitUntilReady: a stored 7 becomes 6 and is
                // saved as 3, while a stored 0 is saved as -1.
                int stored = count <= 4 ? count : 3;
                KeyValueCache.saveLong(Codec.transform(new byte[]{},
                                new byte[]{}),
                        stored);
            }

            if (key.equals(Codec.transform(new byte[]{},
                    new byte[]{}))) {
                // Success for this key always writes 2, whatever was stored before.
                KeyValueCache.saveLong(Codec.transform(new byte[]{},
                        new byte[]{}), 2L);
            }

            NetworkStateReceiver.broadcastMessage(SdkFacade.getContext(), key);

            RuntimeInfo.refresh();
        } else if (2 == status && key.equals(Codec.transform(new byte[]{},
                new byte[]{}))) {
            // Writes 1 only when the value reads 0, so any nonzero value already there is kept.
            if (KeyValueCache.readInt(Codec.transform(new byte[]{},
                    new byte[]{}), 0L) == 0) {
                KeyValueCache.saveLong(Codec.transform(new byte[]{},
                        new byte[]{}), 1L);
            }
        }
    }

    /**
     * 拉取配置
     * 2 失败
     * 3 成功
     */
    public final int fetchConfig() {
        // Builds the request for this key and runs it synchronously through execute3, with
        // ConfigParser decoding the body.
        Context context = SdkFacade.getContext();

        DeviceReportRequest request = new DeviceReportRequest(context, key);
        ConfigParser parser = new ConfigParser(context);

        RequestExecutor requestTask = new RequestExecutor(context, request, parser);

        Result result = requestTask.execute3();

        // An errorType of 0 with null data, as happens when ConfigParser returns null, still
        // counts as failure.
        if (result.errorType == 0 && result.data != null) {
            DeviceReport report = (DeviceReport) result.data;
            KeyValueCache.saveText(report.bundleId);
            // The start time is saved once only; a later report never replaces an already positive
            // stored value.
            if (report.startTime > 0 && KeyValueCache.readStoredLong() <= 0) {
                KeyValueCache.saveStartTime(report.startTime);
            }

            // Debug bookkeeping happens only for status codes 0 or 1. Null strings are stored as
            // empty strings, but the event receives the raw fields.
            if (SdkFacade.isDebugMode()) {
                int status = report.statusCode;
                if (status == 1 || status == 0) {
                    String product = report.product;
                    if (product == null) {
                        product = "";
                    }
                    KeyValueCache.saveRaw(product);

                    String timezone = report.timezone;
                    if (timezone == null) {
                        timezone = "";
                    }
                    KeyValueCache.saveDefault(timezone);

                    boolean connectivity = isConnectivityOk();
                    KeyValueCache.saveIntDefault(report.statusCode);
                    long elapsedMs = -1l;
                    String eventNote = "";

                    // When the stored status is neither 0 nor 1, elapsedMs becomes the
                    // milliseconds since ModuleManager start; otherwise it stays -1 with an empty
                    // note.
                    if (!connectivity) {
                        elapsedMs = System.currentTimeMillis() - ModuleManager.getStartTime();
                        eventNote = Codec.transform(new byte[]{},
                                new byte[]{});
                    }

                    EventLogger.sendStatusEvent(report.statusCode, key, report.product, report.timezone,
                            elapsedMs, eventNote);
                }
            }

            // Identifier updates run on every successful reply, whether or not debug mode is on.
            DeviceId.updateAppId(context, report.manufacturer, key);

            DeviceId.saveIds(report.deviceToken, report.carrierName,
                    report.hasFlag());
            EventTracker.getInstance().recordDeviceToken(key, report.deviceToken);

            // updateStatus treats 3 as success.
            return 3;
        }

        return 2;
    }

    @Override
    public void run() {
        EventTracker.getInstance().markStart(key);

        EventLogger.sendSimpleEvent(Codec.transform(new byte[]{},
                new byte[]{}) + key);

        waitUntilReady();

        EventLogger.sendSimpleEvent(Codec.transform(new byte[]{},
                new byte[]{}) + key);

        // 1 marks the fetch as not attempted, so updateStatus ignores it.
        int status = 1;
        // Fetches while fewer than 30 successes are counted and either network use is allowed or
        // push is disabled.
        if (attempts < 30 && (allowNetwork || !SdkFacade.isPushEnabled())) {
            status = fetchConfig();
            EventLogger.sendSimpleEvent(Codec.transform(new byte[]{},
                    new byte[]{}) + key);
            // reportEvent receives true only for status 3.
            EventTracker.getInstance().reportEvent(key, 3 == status);
        }
        EventLogger.sendSimpleEvent(Codec.transform(new byte[]{},
                new byte[]{}) + key);

        updateStatus(status);
        EventLogger.sendSimpleEvent(Codec.transform(new byte[]{},
                new byte[]{}) + key);
    }

    /**
     * True when the stored int is 0 or 1, the same two report codes fetchConfig handles in debug
     * mode.
     */
    public final boolean isConnectivityOk() {
        int status = KeyValueCache.readIntValue();
        return 1 == status || 0 == status;
    }

    /**
     * Turns a response into a DeviceReport by skipping a two-byte header and copying the wrapper's
     * DownloadRecord fields in constructor order.
     */
    public static class ConfigParser extends ResponseLoader {

        public ConfigParser(Context context) {
            super(context);
        }

        @Override
        public Object parse(ByteBuffer buffer) {
            return parseConfig(buffer);
        }

        /**
         * 解析配置
         */
        public DeviceReport parseConfig(ByteBuffer buffer) {
            DeviceReport report = null;

            // A null wrapper or a null record both yield null, which fetchConfig treats as
            // failure.
            ConfigWrapper wrapper = ConfigWrapper.parse(buffer);
            if (wrapper == null) {
                return null;
            }

            DownloadRecord record = wrapper.getRecord();
            if (record != null) {
                report = new DeviceReport(
                        record.getStatusCode(),
                        record.getFlags(),
                        record.getManufacturer(),
                        record.getProduct(),
                        record.getAppVersion(),
                        record.getLocale(),
                        record.getTimezone(),
                        record.getBuildTag(),
                        record.getUserId(),
                        record.getIpAddress(),
                        record.getSdkVersion(),
                        record.getExtraInfo(),
                        record.getChecksum(),
                        record.getDeviceToken(),
                        record.getSessionId(),
                        record.getDurationMillis(),
                        record.getCarrierName(),
                        record.getStartTime(),
                        record.getBundleId()
                );
            }

            return report;
        }

        @Override
        public void readHeader(BufferedSource input) throws IOException {
            // Discards a two-byte header value before the body is parsed; okio's readShort throws
            // EOFException if fewer than two bytes remain.
            input.readShort();
        }
    }
}
