/*
 * Encodes a three-slot table in which slot 0 is an offset, count2, to an object already built by
 * the same builder, and slots 1 and 2 hold longs with a 0L default. createTimestampVector builds a
 * long vector and returns its offset.
 */
package app.rentatia;

import app.buffer.BufferBuilder;
import app.buffer.PayloadWriterBaseExt;

public final class StatsTableBuilder extends PayloadWriterBaseExt {
    public static void addCount(BufferBuilder builder, int count2) {
        builder.addOffset(0, count2, 0);
    }

    public static void addStartTime(BufferBuilder builder, long startTime) {
        builder.addLong(1, startTime, 0L);
    }

    public static void addDuration(BufferBuilder builder, long duration) {
        builder.addLong(2, duration, 0L);
    }

    public static int createStats(BufferBuilder builder, int count2, long startTime, long duration) {
        builder.startTable(3);
        addDuration(builder, duration);
        addStartTime(builder, startTime);
        addCount(builder, count2);
        return endStats(builder);
    }

    public static int endStats(BufferBuilder builder) {
        return builder.endTable();
    }

    public static int createTimestampVector(BufferBuilder builder, long[] data) {
        // Reserves data.length eight-byte elements with eight-byte alignment; an empty array
        // yields an empty vector, and a null array throws at data.length.
        builder.startVector(8, data.length, 8);
        // Vectors are written back to front
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putLong(data[i]);
        }
        return builder.endVector();
    }
}
