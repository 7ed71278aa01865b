/*
 * Writes and reads one flat table of four ints and a byte in a little-endian ByteBuffer. Writers
 * call the static add methods between startTable(5) and endTable, as createRecord does. Readers
 * get an instance from getRootAs, which sets position to the table's start. Each getter asks
 * fieldOffset for a vtable entry and reads at position plus that offset, or returns 0 when the
 * entry is 0.
 */
package app.rentatia;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.buffer.BufferBuilder;
import app.buffer.PayloadWriterBaseExt;

public final class RecordTable extends PayloadWriterBaseExt {
    public byte getMode() {
        // Reads a single byte, while the other getters read four-byte ints.
        int o = fieldOffset(10);
        if (o != 0) {
            return this.buffer.get(o + this.position);
        }
        return 0;
    }

    public int getCount() {
        int o = fieldOffset(12);
        if (o != 0) {
            return this.buffer.getInt(o + this.position);
        }
        return 0;
    }

    public int getHeight() {
        int o = fieldOffset(6);
        if (o != 0) {
            return this.buffer.getInt(o + this.position);
        }
        return 0;
    }

    public int getWidth() {
        int o = fieldOffset(8);
        if (o != 0) {
            return this.buffer.getInt(o + this.position);
        }
        return 0;
    }

    public int getExtra() {
        int o = fieldOffset(4);
        if (o != 0) {
            return this.buffer.getInt(o + this.position);
        }
        return 0;
    }

    public static RecordTable getRootAs(ByteBuffer _bb) {
        return getRootAs(_bb, new RecordTable());
    }

    // The root table offset is stored at the buffer's current position
    public static RecordTable getRootAs(ByteBuffer _bb, RecordTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The byte order is set on the caller's buffer itself and stays set. For example, a buffer
        // whose position 0 holds 16 puts the table at byte 16.
        return obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    /**
     * Re-points an existing instance, so one object can read several tables without new
     * allocations; it returns this for chaining.
     */
    public RecordTable reset(int _i, ByteBuffer _bb) {
        this.position = _i;
        this.buffer = _bb;
        return this;
    }

    public static void addId(BufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }

    public static void addWidth(BufferBuilder builder, int width) {
        builder.addInt(1, width, 0);
    }

    public static void addLength(BufferBuilder builder, int length) {
        builder.addInt(2, length, 0);
    }

    public static void addFlag(BufferBuilder builder, byte flag) {
        builder.addByte(3, flag, 0);
    }

    public static void addExtra(BufferBuilder builder, int extra) {
        builder.addInt(4, extra, 0);
    }

    /**
     * Each add call names its slot, so the call order does not decide which slot a value fills;
     * the getters return 0 for any slot left absent.
     */
    public static int createRecord(BufferBuilder builder, int id, int width, int length, byte flag, int extra) {
        builder.startTable(5);
        addExtra(builder, extra);
        addLength(builder, length);
        addWidth(builder, width);
        addId(builder, id);
        addFlag(builder, flag);
        return endRecord(builder);
    }

    public static int endRecord(BufferBuilder builder) {
        return builder.endTable();
    }
}
