/*
 * Pairs the outgoing config request with an immutable record of the answer's values.
 * DeviceReportRequest sends the UTF-8 bytes of its key to the address held in the app.config.url
 * system property. DeviceReport holds the nineteen values of the device record.
 */
package app.network;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/** The config sync's device report: the request that asks for it and the answer it gives. */
public final class DeviceReports {

    /** Posts the sync key, deflated and framed, to the config address (a setting: app.config.url). */
    public static class DeviceReportRequest extends CompressedRequestBody {
        /**
         * Kept here as well as passed to the base constructor, because readRawBytes reads it again
         * on each call.
         */
        public final String key;

        public DeviceReportRequest(Context context, String key) {
            super(context, key);
            this.key = key;
        }

        @Override
        public String getUrlString() {
            // The property is read on every call, so a change takes effect on the next request;
            // when it is unset the address is empty.
            return System.getProperty("app.config.url", "");
        }

        @Override
        public byte[] readRawBytes() {
            // UTF-8 is named explicitly, so the bytes don't depend on the device's default
            // charset.
            return key.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public byte compressionMethod() {
            return (byte) 6;
        }

        @Override
        public byte compressionLevel() {
            return (byte) 101;
        }
    }

    /** The device record of the config answer. */
    public static class DeviceReport {
        public final int statusCode;
        public final int flags;
        public final String manufacturer;
        public final String product;
        public final String appVersion;
        public final String locale;
        public final String timezone;
        public final String buildTag;
        public final String userId;
        public final String ipAddress;
        public final String sdkVersion;
        public final String extraInfo;
        public final String checksum;
        public final String deviceToken;
        public final String sessionId;
        public final long durationMillis;
        public final String carrierName;
        public final long startTime;
        public final String bundleId;

        /**
         * Copies each argument as given, and nulls stay null; every field is final, so the record
         * can't change afterwards. The parameter order follows DownloadRecord's slots 4 to 40.
         */
        public DeviceReport(int statusCode, int flags, String manufacturer, String product, String appVersion,
                            String locale, String timezone, String buildTag, String userId, String ipAddress,
                            String sdkVersion, String extraInfo, String checksum, String deviceToken,
                            String sessionId, long durationMillis, String carrierName, long startTime,
                            String bundleId) {
            this.statusCode = statusCode;
            this.flags = flags;
            this.manufacturer = manufacturer;
            this.product = product;
            this.appVersion = appVersion;
            this.locale = locale;
            this.timezone = timezone;
            this.buildTag = buildTag;
            this.userId = userId;
            this.ipAddress = ipAddress;
            this.sdkVersion = sdkVersion;
            this.extraInfo = extraInfo;
            this.checksum = checksum;
            this.deviceToken = deviceToken;
            this.sessionId = sessionId;
            this.durationMillis = durationMillis;
            this.carrierName = carrierName;
            this.startTime = startTime;
            this.bundleId = bundleId;
        }

        /** Bit 1 of the flags: the ids are final. */
        public boolean hasFlag() {
            // Tests only the lowest bit: flags 5 (binary 101) gives true, and flags 4 (binary 100)
            // gives false.
            return (flags & 1) != 0;
        }
    }
}
