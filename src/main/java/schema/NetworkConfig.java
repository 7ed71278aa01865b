/*
 * Reads one header, a key and a value, from a FlatBuffer table. ProviderFields.getHeader positions
 * it through init.
 */
package schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** One header of a cached response: key and value. */
public final class NetworkConfig extends Table {
    /**
     * Points this reader at the table at position and returns this, so one object can be reused
     * for another header.
     */
    public NetworkConfig init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }

    /**
     * Slot 4 is the first field. Both getters return null when the field was not written.
     */
    public String getKey() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getValue() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
