/*
 * Transforms a byte payload in steps. Each step replaces the held array and returns this, so calls
 * can be chained and finished with getData. compress produces raw deflate output, and
 * addShortLengthPrefix prepends a two-byte big-endian length. encryptWithHeader writes a header
 * byte, a four-byte length, a CRC32 and the bytes after XOR with the key. Errors inside a step go
 * to logError, which ignores them, so a step can leave partial output in place.
 */
package app.http;

import app.io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class PayloadCodec {

    public byte[] data;

    public static void logError(Throwable ignored) {
    }

    @SuppressWarnings("WeakerAccess")
    public PayloadCodec(byte[] data) {
        this.data = data;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PayloadCodec encryptWithHeader(final int header, int key) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            // write(int) emits only the low 8 bits of header.
            dos.write(header);
            int size = this.data.length;
            dos.writeInt(size);

            // 进行内容加密
            for (int i = 0; i < size; i++) {
                this.data[i] ^= key;
            }
            CRC32 crc32 = new CRC32();
            crc32.update(this.data);
            dos.writeInt((int) crc32.getValue());
            dos.write(this.data);
            dos.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeOutput(bos);
            IoUtils.closeOutput(dos);
        }
        // Reading bos after it is closed is fine, because closing a ByteArrayOutputStream has no
        // effect.
        this.data = bos.toByteArray();

        return this;
    }

    @SuppressWarnings("WeakerAccess")
    public byte[] getData() {
        return this.data;
    }

    public PayloadCodec compress() {
        // The true flag selects raw deflate with no zlib header or checksum, which matches the
        // Inflater(true) in StreamCodec.inflate.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream dous = new DeflaterOutputStream(bos, deflater);

        try {
            dous.write(this.data);
        } catch (Exception e) {
            logError(e);
        }

        try {
            // finish must run before bos is read; otherwise the final compressed block would be
            // missing from the output.
            dous.finish();
            dous.flush();
        } catch (IOException e) {
            logError(e);
        } finally {
            IoUtils.closeOutput(dous);
            IoUtils.closeOutput(bos);
            deflater.end();
        }
        this.data = bos.toByteArray();

        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PayloadCodec addShortLengthPrefix() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            int dataLen = this.data.length;
            // DataOutputStream writes big-endian, so a length of 300 becomes the bytes 0x01 0x2C.
            dos.writeShort(dataLen & 0xFFFF);
            dos.write(this.data);
            dos.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeOutput(bos);
            IoUtils.closeOutput(dos);
        }
        this.data = bos.toByteArray();

        return this;
    }
}
