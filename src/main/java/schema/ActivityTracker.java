/*
 * Reads the saved report settings from a FlatBuffer and gives back the override url, or null when
 * the buffer holds none.
 */
package schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The saved report settings: an override url. */
public final class ActivityTracker extends Table {
    public static ActivityTracker getRootAsActivityTracker(ByteBuffer buffer) {
        // FlatBuffers are little-endian. The buffer's order is set here, and it changes the
        // caller's ByteBuffer as well.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ActivityTracker tracker = new ActivityTracker();
        // The root table sits at the offset stored at the buffer's position, counted from that
        // position.
        tracker.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return tracker;
    }

    public String getOverrideUrl() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
