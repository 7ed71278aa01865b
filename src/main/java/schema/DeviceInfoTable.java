/*
 * Builds the device info FlatBuffer table from thirty values, one slot each, and builds the
 * string-offset vectors the table points to. The vectors and strings must be created before
 * createDeviceInfo, because the builder cannot start another object while a table is open. Each
 * offset argument must come from that same builder.
 */
package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/** Builds the device info table; each value goes to the slot of its place in the call. */
public final class DeviceInfoTable {
    public static int createDeviceInfo(FlatBufferBuilder builder, int locale, int config, long time, short timeZoneMinutes, int buildId, int channel, int packageName, int versionCode, int versionName, long firstInstallTime, long lastUpdateTime, int tags, int installer, int sdkInt, int flags, byte hasSim, int featureList, int snapshot, long createdAt, long updatedAt, int queryId, int remoteString, int requestCount, int status, int simOperator, int networkOperator, int services, int oaid, int extra, int lazyValue) {
        // Opens a table with 30 field slots, numbered 0 to 29. Each add call names the slot of its
        // argument's place in the parameter list.
        builder.startTable(30);
        // The fields go in largest size first: the 8-byte longs, then the 4-byte offsets and ints,
        // then the 2-byte short (slot 3), and last the byte (slot 15). This keeps alignment
        // padding small. A field whose value equals the default 0 is not written at all, and
        // readers then see 0.
        builder.addLong(2, time, 0L);
        builder.addLong(9, firstInstallTime, 0L);
        builder.addLong(10, lastUpdateTime, 0L);
        builder.addLong(18, createdAt, 0L);
        builder.addLong(19, updatedAt, 0L);
        builder.addOffset(0, locale, 0);
        builder.addOffset(1, config, 0);
        builder.addOffset(4, buildId, 0);
        builder.addOffset(5, channel, 0);
        builder.addOffset(6, packageName, 0);
        builder.addInt(7, versionCode, 0);
        builder.addOffset(8, versionName, 0);
        builder.addOffset(11, tags, 0);
        builder.addOffset(12, installer, 0);
        builder.addInt(13, sdkInt, 0);
        builder.addInt(14, flags, 0);
        builder.addOffset(16, featureList, 0);
        builder.addOffset(17, snapshot, 0);
        builder.addOffset(20, queryId, 0);
        builder.addOffset(21, remoteString, 0);
        builder.addInt(22, requestCount, 0);
        builder.addOffset(23, status, 0);
        builder.addOffset(24, simOperator, 0);
        builder.addOffset(25, networkOperator, 0);
        builder.addOffset(26, services, 0);
        builder.addOffset(27, oaid, 0);
        builder.addOffset(28, extra, 0);
        builder.addOffset(29, lazyValue, 0);
        builder.addShort(3, timeZoneMinutes, 0);
        builder.addByte(15, hasSim, 0);
        // Returns the table's offset, which a caller can pass on to finish the buffer or to nest
        // the table in another one.
        return builder.endTable();
    }

    public static int createFeatureListVector(FlatBufferBuilder builder, int[] data) {
        return createOffsetVector(builder, data);
    }

    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        return createOffsetVector(builder, data);
    }

    public static int createServicesVector(FlatBufferBuilder builder, int[] data) {
        return createOffsetVector(builder, data);
    }

    /**
     * Builds a vector of 4-byte offsets aligned to 4. FlatBufferBuilder writes back to front, so
     * adding from the last element to the first leaves the vector in the array's order. For {a, b,
     * c}, it adds c, b, a and a reader sees a, b, c. An empty array gives an empty vector.
     */
    private static int createOffsetVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }
}
