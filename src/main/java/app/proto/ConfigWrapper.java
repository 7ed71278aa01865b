package app.proto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Root of the config answer (a flatbuffers table): the device record. */
public final class ConfigWrapper extends LjILJIL.j11ijIJi_2 {

    // The root table's offset is stored little-endian at the buffer's current position.
    public static ConfigWrapper parse(ByteBuffer buffer) {
        if (buffer == null || buffer.remaining() < 4) {
            return null;
        }
        ConfigWrapper wrapper = new ConfigWrapper();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        wrapper.JJJL = buffer.getInt(buffer.position()) + buffer.position();
        wrapper.j11ijIJi = buffer;
        return wrapper;
    }

    public final DownloadRecord getRecord() {
        int offset = j11ijIJi(4);
        return offset != 0 ? new DownloadRecord().init(JJJL(offset + this.JJJL), this.j11ijIJi) : null;
    }
}
