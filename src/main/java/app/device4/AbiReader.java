package app.device4;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

/** Writes string lists into a report buffer. */
public final class AbiReader {
    /** The offsets of the history entries, or null when there are none. */
    public static int[] createHistoryOffsets(FlatBufferBuilder builder, String[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        int[] offsets = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            offsets[i] = builder.createString(values[i]);
        }
        return offsets;
    }

    /** The offsets of the tags, or null when there are none. */
    public static int[] createTagOffsets(FlatBufferBuilder builder, List<String> values) {
        return values == null ? null : createHistoryOffsets(builder, values.toArray(new String[0]));
    }
}
