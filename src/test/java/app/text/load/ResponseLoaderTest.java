/*
 * Sends a framed response from a mock server through ResponseLoader and checks that it is verified
 * and unkeyed. A frame holds a method byte, the payload length, a CRC of the keyed payload, and
 * then the payload XORed with the key. A correct frame decodes to "hello" with RESULT_SUCCESS.
 * Flipping one bit makes the checksum fail, so the result has error type -3 and no data.
 */
package app.text.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.identity.SdkFacade;
import app.network.CompressedRequestBody;
import app.network3.Result;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseLoaderTest {
    /**
     * With method 2 the test expects the payload to be only XORed, not deflated, since "hello"
     * comes back after unkeying alone.
     */
    static final byte METHOD = 2;
    static final byte KEY = 0x5A;

    /**
     * Supplies the method and key the loader uses for the response; the request content itself is
     * empty because only the response is checked.
     */
    static class Body extends CompressedRequestBody {
        final String url;

        Body(Context context, String url) {
            super(context, "text");
            this.url = url;
        }

        @Override
        public byte compressionMethod() {
            return METHOD;
        }

        @Override
        public byte compressionLevel() {
            return KEY;
        }

        @Override
        public byte[] readRawBytes() {
            return new byte[0];
        }

        @Override
        public String getUrlString() {
            return url;
        }
    }

    /**
     * Serves the given bytes once from a fresh mock server, fetches them with a plain OkHttp call
     * and returns the loader's result. The server is shut down in finally even when handling
     * throws.
     */
    static Result<String> read(byte[] frame) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkFacade.setupContext(context);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(frame)));
        server.start();
        try {
            String url = server.url("/").toString();
            // parse receives the unkeyed payload and decodes it as UTF-8.
            ResponseLoader<String> loader = new ResponseLoader<String>(context) {
                @Override
                public String parse(ByteBuffer data) {
                    return StandardCharsets.UTF_8.decode(data).toString();
                }
            };
            // start is called with the body before the response is handled, so the loader has the
            // body's method and key when it checks the frame.
            loader.start(new Body(context, url));
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                return loader.handleResponse(response);
            }
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void framedResponseIsCheckedAndUnkeyedAndACorruptOneRefused() throws Exception {
        // The payload is keyed by XOR with 0x5A, the same key the body reports.
        byte[] keyed = "hello".getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < keyed.length; i++) {
            keyed[i] ^= KEY;
        }
        CRC32 crc = new CRC32();
        crc.update(keyed);
        // The CRC covers the keyed bytes as they appear on the wire, not the plain text.
        Buffer frame = new Buffer().writeByte(METHOD).writeInt(keyed.length).writeInt((int) crc.getValue()).write(keyed);
        byte[] bytes = frame.readByteArray();

        Result<String> good = read(bytes);
        assertEquals(Result.RESULT_SUCCESS, good.errorType);
        assertEquals("hello", good.data);

        // Flipping the low bit of the last payload byte changes the CRC, so the frame no longer
        // matches its checksum.
        bytes[bytes.length - 1] ^= 1;
        Result<String> corrupt = read(bytes);
        // A checksum mismatch gives error type -3 and a null data field.
        assertEquals(-3, corrupt.errorType);
        assertNull(corrupt.data);
    }
}
