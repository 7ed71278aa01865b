/*
 * Tests the HTTP layer against a mock server: the JSON request's framing and error code, the
 * framed binary request of mode 2 with its gzipped reply, and a file download with extra headers.
 * Each test takes the request the server received and decodes its body by hand.
 */
package app.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import app.appinfo.DefaultAppInfo;
import app.identity.SdkFacade;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    MockWebServer server = new MockWebServer();
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The code names the connectivity service by a hidden (here empty) string.
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Resetting the app-info flag makes it read again from this test's application.
        DefaultAppInfo.getInstance().initialized = false;
        SdkFacade.setupContext(app);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestJsonPostsTheDeflatedPayloadWithCommonParamsAndThrowsAServerError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            ApiRequest.requestJson(server.url("/order").toString(), json -> {
                try {
                    json.put("order_id", "A42");
                } catch (Exception e) {
                    // put throws a checked exception, which the lambda must wrap to compile.
                    throw new RuntimeException(e);
                }
                return null;
            }, data -> data);
            // fail throws an AssertionError, which the Exception catch below does not swallow.
            fail();
        } catch (Exception e) {
            // The cast also fails the test if any other exception type is thrown.
            assertEquals(-993, ((ApiException) e).getCode());
        }
        byte[] body = server.takeRequest().getBody().readByteArray();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        // The body starts with a two-byte length of the rest: for a 100-byte body it reads 98.
        assertEquals(body.length - 2, in.readUnsignedShort());
        // Inflater(true) reads raw deflate data without the zlib header.
        byte[] json = new InflaterInputStream(in, new Inflater(true)).readAllBytes();
        JSONObject sent = new JSONObject(new String(json, StandardCharsets.UTF_8));
        assertEquals("A42", sent.getString("order_id"));
        // The common parameters are sent as a nested object carrying the package name.
        assertEquals(app.getPackageName(), sent.getJSONObject("").getString("package"));
    }

    @Test
    public void modeTwoSendsAKeyedCheckedFrameAndReadsAGzippedReply() throws Exception {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write("{\"ok\":1}".getBytes(StandardCharsets.UTF_8));
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(gz.toByteArray())));
        byte[] payload = "{\"a\":1}".getBytes(StandardCharsets.UTF_8);
        // The payload is cloned so the later comparison uses the original bytes, whatever the call
        // does with its array.
        HttpClientManager.RequestResult result = HttpClientManager.getInstance()
                .submitRequest0(server.url("/p").toString(), payload.clone(), 2, null);
        assertEquals(200, result.httpCode);
        // The gzipped reply comes back already decompressed.
        assertEquals("{\"ok\":1}", new String(result.responseBody, StandardCharsets.UTF_8));

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(server.takeRequest().getBody().readByteArray()));
        // Frame layout: one byte 5, an int length, an int CRC32 of the keyed bytes, then those
        // bytes.
        assertEquals(5, in.readByte());
        byte[] keyed = new byte[in.readInt()];
        int crc = in.readInt();
        in.readFully(keyed);
        CRC32 check = new CRC32();
        check.update(keyed);
        // CRC32 gives an unsigned 32-bit value in a long; the int cast matches the signed int read
        // from the stream.
        assertEquals(crc, (int) check.getValue());
        for (int i = 0; i < keyed.length; i++) {
            // XOR with 94 undoes the keying: for example the byte 0x25 goes back to 0x7B, the
            // opening brace.
            keyed[i] ^= 94;
        }
        assertArrayEquals(payload, keyed);
    }

    @Test
    public void downloadFileWritesTheBodyWithTheGivenHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("page"));
        File target = File.createTempFile("page", ".html");
        // The header map is sent with the request, which the Referer the server saw confirms
        // below.
        ApiRequest.downloadFile(server.url("/page.html").toString(), Collections.singletonMap("Referer", "app"), target);
        assertEquals("page", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertEquals("app", server.takeRequest().getHeader("Referer"));
    }
}
