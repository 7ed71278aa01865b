/*
 * Builds a binary frame by concatenating fixed-width fields and two record payloads into one byte
 * array, which is wrapped as EncodedBytes. encode calls reset on each record before it reads that
 * record's fields, so record state is computed at encode time. The layout is: one byte 1, two
 * chars packed into two bytes, the 8-byte t, 2 random bytes, the old record's tag, flag and data,
 * the 2-byte id, 2 random bytes, the new record's tag and data, and 4 random bytes. The length
 * asserts run only when assertions are enabled.
 */
package frame;

import encoding.ByteUtils;
import encoding.EncodedBytes;

public class FrameEncoder extends EncodedBytes {

    public static FrameEncoder encode(String v, long t, Record recordOld, short id, BaseRecord recordNew) throws Exception {
        final byte[] vbs = ByteUtils.byteToArray((byte) 1);
        assert (vbs.length == 1);
        // v must have at least two characters, or charAt throws StringIndexOutOfBoundsException.
        final byte[] vs = ByteUtils.charsToBytes(v.charAt(0), v.charAt(1));
        assert (vs.length == 2);
        final byte[] ts = ByteUtils.longToBytes(t);
        assert (ts.length == 8);
        final byte[] rs = ByteUtils.randomShortBytes();
        assert (rs.length == 2);
        recordOld.reset();
        final byte[] tbs = ByteUtils.byteToArray(recordOld.tag);
        assert (tbs.length == 1);
        final byte[] lbs = ByteUtils.byteToArray(recordOld.flag);
        assert (lbs.length == 1);
        final byte[] dbs = recordOld.data.clone();
        // flag is read as an unsigned byte, so it must equal the data length, from 0 to 255.
        assert (dbs.length == ((int) recordOld.flag & 0xFF));
        final byte[] xbs = ByteUtils.shortToBytes(id);
        assert (xbs.length == 2);
        final byte[] ss = ByteUtils.randomShortBytes();
        assert (ss.length == 2);
        recordNew.reset();
        final byte[] ubs = ByteUtils.byteToArray(recordNew.tag);
        assert (ubs.length == 1);
        final byte[] cs = recordNew.data.clone();
        // For the new record, tag doubles as the data length; EmptyBlob's tag 0 with empty data
        // satisfies this.
        assert (cs.length == ((int) recordNew.tag & 0xFF));
        final byte[] rbs = ByteUtils.randomIntBytes();
        assert (rbs.length == 4);
        return new FrameEncoder(ByteUtils.concat(vbs, vs, ts, rs, tbs, lbs, dbs, xbs, ss, ubs, cs, rbs));
    }

    public FrameEncoder(byte[] s) {
        super(s);
    }

    /**
     * Any exception thrown by encode is caught and becomes a null return.
     */
    public static FrameEncoder defaultFrame() {
        try {
            return encode("", 0L, new StringRecord(""), (short) 0, new EmptyBlob());
        } catch (Exception e) {
            return null;
        }
    }

}
