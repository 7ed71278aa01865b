/*
 * Encodes a two-slot table whose slots both hold offsets to objects already written in the same
 * builder. createPair opens the table, adds both slots and returns endTable's offset.
 */
package app.rentatia;

import app.buffer.BufferBuilder;
import app.buffer.PayloadWriterBaseExt;

public final class PairTableBuilder extends PayloadWriterBaseExt {
    public static void addFirst(BufferBuilder builder, int first) {
        builder.addOffset(0, first, 0);
    }

    public static void addSecond(BufferBuilder builder, int second) {
        builder.addOffset(1, second, 0);
    }

    public static int createPair(BufferBuilder builder, int first, int second) {
        builder.startTable(2);
        addSecond(builder, second);
        addFirst(builder, first);
        return endPair(builder);
    }

    public static int endPair(BufferBuilder builder) {
        return builder.endTable();
    }
}
