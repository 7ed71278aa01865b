package app.analytics4;

import java.util.zip.CRC32;

/** CRC32 of a byte array, as the request signature uses it. */
public class Crc32Util {

    public static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }
}
