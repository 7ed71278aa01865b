/*
 * Writes the device report as one 20-slot FlatBuffer table and returns its offset; every string or
 * vector offset passed in must already have been created in the same builder.
 */
package app.analytics3;

import com.google.flatbuffers.FlatBufferBuilder;

/** Builds the device report table; each value goes to the slot of its place in the call. */
public final class DeviceInfoWriter {
    public static int createReport(FlatBufferBuilder builder, int locale, long time, short timeZoneMinutes, int buildId, int channel, int packageName, int sessionCount, int versionName, long firstInstallTime, long lastUpdateTime, int tags, int address, int sdkInt, byte networkType, int carrierId, int carrierName, int brand, int manufacturer, int model, int extra) {
        builder.startTable(20);
        // Fields are added largest first, the longs, then the 4-byte offsets and ints, then the
        // short and the byte, which keeps alignment padding small; the slot number, not the call
        // order, decides where a reader finds each field, and a value equal to its default 0 is
        // not written.
        builder.addLong(1, time, 0L);
        builder.addLong(8, firstInstallTime, 0L);
        builder.addLong(9, lastUpdateTime, 0L);
        builder.addOffset(0, locale, 0);
        builder.addOffset(3, buildId, 0);
        builder.addOffset(4, channel, 0);
        builder.addOffset(5, packageName, 0);
        builder.addInt(6, sessionCount, 0);
        builder.addOffset(7, versionName, 0);
        builder.addOffset(10, tags, 0);
        builder.addOffset(11, address, 0);
        builder.addInt(12, sdkInt, 0);
        builder.addOffset(14, carrierId, 0);
        builder.addOffset(15, carrierName, 0);
        builder.addOffset(16, brand, 0);
        builder.addOffset(17, manufacturer, 0);
        builder.addOffset(18, model, 0);
        builder.addOffset(19, extra, 0);
        builder.addShort(2, timeZoneMinutes, 0);
        builder.addByte(13, networkType, 0);
        return builder.endTable();
    }
}
