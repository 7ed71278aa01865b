/*
 * Static FlatBuffers helpers: one builds a 28-slot table from scalars and offsets, and the others
 * build vectors of offsets. writeAll adds fields largest first (longs, then ints and offsets, then
 * the short and the byte), which keeps alignment padding low. Slots 8, 14 and 17 are offsets, so
 * their objects must already exist in the buffer. Any field equal to its default of zero is left
 * out of the table.
 */
package app.analytics3;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PayloadWriter extends Table {
    public static int writeAll(FlatBufferBuilder builder, int field0, long field2, short field3, int field4, int field5, int field6, int field7, int field8, int field9, long field10, long field11, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, int field20, int field21, int field22, byte field23, int field24, int field25, int field26, int field27) {
        builder.startTable(28);
        builder.addLong(11, field11, 0L);
        builder.addLong(10, field10, 0L);
        builder.addLong(2, field2, 0L);
        builder.addInt(27, field27, 0);
        builder.addInt(26, field26, 0);
        builder.addInt(25, field25, 0);
        builder.addInt(24, field24, 0);
        builder.addInt(22, field22, 0);
        builder.addInt(21, field21, 0);
        builder.addInt(20, field20, 0);
        builder.addInt(19, field19, 0);
        builder.addInt(18, field18, 0);
        builder.addOffset(17, field17, 0);
        builder.addInt(16, field16, 0);
        builder.addInt(15, field15, 0);
        builder.addOffset(14, field14, 0);
        builder.addInt(13, field13, 0);
        builder.addInt(12, field12, 0);
        builder.addInt(9, field9, 0);
        builder.addOffset(8, field8, 0);
        builder.addInt(7, field7, 0);
        builder.addInt(6, field6, 0);
        builder.addInt(5, field5, 0);
        builder.addInt(4, field4, 0);
        // Slot 1 is always given 0, its default, so it never appears in the table.
        builder.addInt(1, 0, 0);
        builder.addInt(0, field0, 0);
        builder.addShort(3, field3, 0);
        builder.addByte(23, field23, 0);
        return builder.endTable();
    }

    public static int writeIntArray(FlatBufferBuilder builder, int[] arr) {
        // Offsets are pushed in reverse because FlatBuffers builds from back to front, so arr[0]
        // ends up first. Elements are 4 bytes wide and 4-byte aligned, and each must be an offset
        // of an object already built.
        builder.startVector(4, arr.length, 4);
        for (int i = arr.length - 1; i >= 0; i--) {
            builder.addOffset(arr[i]);
        }
        return builder.endVector();
    }

    /**
     * Builds the same vector as writeIntArray.
     */
    public static int writeIntArrayAlt(FlatBufferBuilder builder, int[] arr) {
        builder.startVector(4, arr.length, 4);
        for (int i = arr.length - 1; i >= 0; i--) {
            builder.addOffset(arr[i]);
        }
        return builder.endVector();
    }

    /**
     * Builds the same vector as writeIntArray.
     */
    public static int writeIntArrayAlt2(FlatBufferBuilder builder, int[] arr) {
        builder.startVector(4, arr.length, 4);
        for (int i = arr.length - 1; i >= 0; i--) {
            builder.addOffset(arr[i]);
        }
        return builder.endVector();
    }
}
