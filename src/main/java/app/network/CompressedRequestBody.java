/*
 * Sends a request body made of a small header followed by compressed bytes. compressBody deflates
 * the output of readRawBytes through an XorOutputStream given compressionLevel. writeTo frames the
 * result with the method byte, length and CRC32, adds the optional parts chosen by subclass hooks,
 * and reports the size to the listener's EventReporter. When shouldPrepare is true, prepare runs
 * writeTo once into memory, so contentLength becomes known and later writes replay those bytes.
 */
package app.network;

import app.error.RequestException;

import app.device2.PackageUtils;

import app.output.DataWriter;

import app.output.StreamWriters;

import app.io.IoUtils;

import android.content.Context;

import app.network3.CancelledException;
import app.network3.EventReporter;
import app.network3.RequestExecutor;

import app.xor.io.XorOutputStream;

import app.codec.StringCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;

public abstract class CompressedRequestBody extends RequestBodyBase {
    public ByteArrayOutputStream bufferedOutput;
    /**
     * A value of -1 tells OkHttp the length is unknown; it changes only after prepare has buffered
     * the body.
     */
    public long bodyLength = -1L;
    public final Context context;
    public final String contentKey;
    /**
     * True while prepare is filling bufferedOutput, so that writeTo compresses instead of
     * replaying the still-empty buffer into itself.
     */
    public boolean writing;

    public CompressedRequestBody(Context context, String contentKey) {
        this.context = context;
        this.contentKey = contentKey;
    }

    /**
     * Appends the CRC32 of the package name bytes and then the app version code, eight bytes in
     * all; an IOException here is swallowed.
     */
    public final void writeChecksum(DataWriter dataWriter) {
        try {
            CRC32 crc = new CRC32();
            crc.update(getContext().getPackageName().getBytes());
            dataWriter.writeInt((int) crc.getValue());
            dataWriter.writeInt(PackageUtils.getVersionCode(getContext()));
        } catch (IOException ignored) {
        }
    }

    @Override
    public long contentLength() {
        return bodyLength;
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // Reuse the body buffered by prepare() unless it is being buffered right now
        if (!writing && bufferedOutput != null) {
            bufferedOutput.writeTo(writer.outputStream());
            return;
        }

        byte[] compressed = compressBody();
        if (compressed == null) {
            throw new RequestException(StringCodec.transform(new byte[]{}, new byte[]{}));
        }

        // getValue lies between 0 and 2^32 - 1, and the int cast keeps the low 32 bits, so
        // 0xFFFFFFFF goes on the wire as -1.
        CRC32 crc = new CRC32();
        crc.update(compressed);
        int checksum = (int) crc.getValue();

        // The field order is fixed: extras, method byte, optional zero byte, length, CRC, optional
        // package checksum, footer, then the data. With no optional parts and 100 compressed
        // bytes, that is 1 + 4 + 4 + 100 = 109 bytes plus extras and footer.
        writeHeaderExtras(writer);
        writer.writeByte(compressionMethod());
        if (hasPadding()) {
            writer.writeByte(0);
        }
        writer.writeInt(compressed.length);
        writer.writeInt(checksum);

        if (hasChecksum()) {
            writeChecksum(writer);
        }

        writeFooter(writer);
        writer.writeBytes(compressed);

        // Taken from the writer's buffer before flush and reported together with the request URL.
        long size = writer.buffer().size();

        RequestExecutor listener = getListener();
        if (listener != null) {
            EventReporter reporter = listener.getCallbackHandler();
            if (reporter != null) {
                reporter.recordEvent(buildUrl().toString(), size);
            }
        }

        writer.flush();
    }

    @Override
    public void prepare() throws IOException {
        if (!shouldPrepare()) return;
        writing = true;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bufferedOutput = byteStream;
        DataWriter writer = StreamWriters.buffer(StreamWriters.sink(byteStream));
        try {
            // Because writing is set, this call takes the compression path and its output lands in
            // byteStream. A CancelledException is rethrown; after any other IOException,
            // bodyLength is whatever had been written.
            writeTo(writer);
        } catch (IOException e) {
            if (e instanceof CancelledException) {
                throw e;
            }
        }
        writing = false;
        bodyLength = bufferedOutput.size();
    }

    public final byte[] compressBody() throws IOException {
        byte[] raw = readRawBytes();
        byte[] result;
        byte level = compressionLevel();

        // Initialize compressor
        Deflater deflater = new Deflater(9, true);
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DeflaterOutputStream deflateOut = new DeflaterOutputStream(new XorOutputStream(byteOut, level), deflater);

        try {
            deflateOut.write(raw);
            deflateOut.flush();
            deflateOut.finish();
            result = byteOut.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(deflateOut);
            deflater.end();
        }

        return result;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    public abstract byte compressionMethod();

    public abstract byte compressionLevel();

    public abstract byte[] readRawBytes() throws IOException;

    public boolean shouldPrepare() {
        return false;
    }

    public boolean hasPadding() {
        return false;
    }

    public boolean hasChecksum() {
        return false;
    }

    public void writeHeaderExtras(DataWriter writer) throws IOException {
    }

    public void writeFooter(DataWriter writer) {
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String cacheKey() {
        return contentKey;
    }
}
