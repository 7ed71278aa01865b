package app.token;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The saved credentials (a flatbuffers table): access token and the base64 key. */
public final class TokenParser extends LjILJIL.j11ijIJi_2 {

    // The root table's offset is stored little-endian at the buffer's current position.
    public static TokenParser parse(ByteBuffer buffer) {
        if (buffer.remaining() < 4) {
            return null;
        }
        TokenParser parser = new TokenParser();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        parser.JJJL = buffer.getInt(buffer.position()) + buffer.position();
        parser.j11ijIJi = buffer;
        return parser;
    }

    public final String getAccessToken() {
        int offset = j11ijIJi(4);
        return offset != 0 ? lJLlIllJj(offset + JJJL) : null;
    }

    public final String getKeyBase64() {
        int offset = j11ijIJi(6);
        return offset != 0 ? lJLlIllJj(offset + JJJL) : null;
    }
}
