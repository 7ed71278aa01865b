/*
 * Builds a CompressedRequestBody with fixed method 3, key 0x21 and a short text payload, sends it
 * to a local mock server, and then takes the received bytes apart. The frame holds the method
 * byte, the payload length, a CRC of the payload, a CRC of the package name, the app version code
 * and the payload itself. The payload is raw deflate output XORed byte by byte with the key.
 * prepare must run before buildUrl and applyBody.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.device2.PackageUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompressedRequestBodyTest {

    /**
     * The cast to int keeps the low 32 bits of the CRC so it matches DataInputStream.readInt; for
     * example 0xFFFFFFFFL becomes -1.
     */
    static int crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return (int) crc.getValue();
    }

    @Test
    public void preparedFrameCarriesMethodLengthChecksumsAndTheKeyedDeflatedPayload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.start();
        final String address = server.url("/report").toString();
        // The anonymous subclass fixes every input the frame depends on, and shouldPrepare and
        // hasChecksum both return true, so the checksum fields are written.
        CompressedRequestBody body = new CompressedRequestBody(context, "report") {
            public byte compressionMethod() { return 3; }
            public byte compressionLevel() { return 0x21; }
            public byte[] readRawBytes() { return "hello telemetry".getBytes(StandardCharsets.UTF_8); }
            public String getUrlString() { return address; }
            public boolean shouldPrepare() { return true; }
            public boolean hasChecksum() { return true; }
        };
        body.prepare();
        Request.Builder builder = new Request.Builder().url(body.buildUrl());
        body.applyBody(builder);
        // The body is also installed as the client's interceptor, so its interception runs on this
        // call.
        new OkHttpClient.Builder().addInterceptor(body).build().newCall(builder.build()).execute().close();

        byte[] frame = server.takeRequest().getBody().readByteArray();
        server.shutdown();
        // contentLength must equal the number of bytes the server actually received.
        assertEquals(frame.length, body.contentLength());
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame));
        assertEquals(3, in.readByte());
        // The length field is read before the checksums, so the payload array is sized here and
        // filled after the header fields are consumed.
        byte[] payload = new byte[in.readInt()];
        int checksum = in.readInt();
        assertEquals(crc(context.getPackageName().getBytes()), in.readInt());
        assertEquals(PackageUtils.getVersionCode(context), in.readInt());
        in.readFully(payload);
        // The payload CRC is taken over the keyed bytes as sent, before they are XORed back.
        assertEquals(crc(payload), checksum);
        // XOR with 0x21 undoes the keying, since applying the same XOR twice restores each byte.
        for (int i = 0; i < payload.length; i++) {
            payload[i] ^= 0x21;
        }
        // Inflater(true) expects raw deflate data with no zlib header or trailer.
        byte[] raw = new InflaterInputStream(new ByteArrayInputStream(payload), new Inflater(true)).readAllBytes();
        assertEquals("hello telemetry", new String(raw, StandardCharsets.UTF_8));
    }
}
