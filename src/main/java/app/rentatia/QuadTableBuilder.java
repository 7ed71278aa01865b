/*
 * Encodes a four-slot table of plain ints, stored inline with addInt rather than as offsets, each
 * with 0 passed as the default. createQuad opens a 4-slot table, fills slots 3 down to 0 and
 * returns endTable's offset. Callers using the add methods directly must place them between
 * startTable(4) and endQuad.
 */
package app.rentatia;

import app.buffer.BufferBuilder;
import app.buffer.PayloadWriterBaseExt;

public final class QuadTableBuilder extends PayloadWriterBaseExt {
    public static void addFirst(BufferBuilder builder, int first) {
        builder.addInt(0, first, 0);
    }

    public static void addSecond(BufferBuilder builder, int second) {
        builder.addInt(1, second, 0);
    }

    public static void addThird(BufferBuilder builder, int third) {
        builder.addInt(2, third, 0);
    }

    public static void addFourth(BufferBuilder builder, int fourth) {
        builder.addInt(3, fourth, 0);
    }

    public static int createQuad(BufferBuilder builder, int first, int second, int third, int fourth) {
        builder.startTable(4);
        addFourth(builder, fourth);
        addThird(builder, third);
        addSecond(builder, second);
        addFirst(builder, first);
        return endQuad(builder);
    }

    public static int endQuad(BufferBuilder builder) {
        return builder.endTable();
    }
}
