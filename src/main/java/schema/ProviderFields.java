/*
 * Reads a cached response from a FlatBuffer: url, status type, content type, status flags and a
 * vector of header tables. Each getter looks up its field's vtable slot and returns the field's
 * value, or null or 0 when the field is absent.
 */
package schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A cached response as the server sends it: url, status, content type, flags and headers. */
public final class ProviderFields extends Table {
    public static ProviderFields getRootAsProviderFields(ByteBuffer buffer) {
        // Sets the shared buffer to little-endian, the byte order FlatBuffers use, and then finds
        // the root table through the offset stored at the buffer's position.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ProviderFields fields = new ProviderFields();
        fields.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return fields;
    }

    public String getUrl() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getStatusType() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public String getContentType() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public short getStatusFlags() {
        int o = __offset(10);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    /**
     * Returns 0 when the buffer has no header vector. Valid indexes for getHeader run from 0 to
     * this count minus one.
     */
    public int getHeaderCount() {
        int o = __offset(12);
        return o != 0 ? __vector_len(o) : 0;
    }

    public NetworkConfig getHeader(int index) {
        int o = __offset(12);
        // Each vector element is a 4-byte offset, so element i sits at i * 4 from the vector
        // start. __indirect follows that offset to the header table. Each call returns a new
        // NetworkConfig.
        return o != 0 ? new NetworkConfig().init(__indirect(__vector(o) + index * 4), bb) : null;
    }
}
