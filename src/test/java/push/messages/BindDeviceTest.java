/*
 * Points the push configuration at a MockWebServer and registers a device token through
 * PushMessageStore. It then checks the request the server received and the result code passed to
 * the callback.
 */
package push.messages;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import app.appinfo.DefaultAppInfo;
import app.identity.SdkFacade;
import app.push.ExecutorHolder;
import app.push.PushConfig;
import net.sydalor.ParsedResponseCallback;

import java.net.URLDecoder;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Okio;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {

    @Test
    public void theTokenIsPostedEncryptedToThePushHostAndTheAnswerCodeComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the flag so that DefaultAppInfo does not count as set up by an earlier test.
        DefaultAppInfo.getInstance().initialized = false;
        SdkFacade.setupContext(app);
        // A single thread runs tasks in order, so waiting on the empty task submitted below means
        // the registration work queued before it has finished.
        ExecutorHolder.executor = Executors.newSingleThreadExecutor();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"error_code\":0,\"error_msg\":\"ok\"}"));
        server.start();
        PushConfig.init(1, 1, 3, server.url("/").toString());

        // A one-element array lets the anonymous callback store the code that is checked after the
        // wait.
        final int[] code = {-1};
        PushMessageStore.registerDevice(app, "client-1", "token-1", new ParsedResponseCallback(app) {
            public void onData(int resultCode, String message, JSONObject json, Bundle extras) { code[0] = resultCode; }
            public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        ExecutorHolder.executor.submit(() -> { }).get();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/binddevice", request.getPath());
        // The body is gzip-compressed, URL-encoded Base64 of DES/ECB ciphertext, and the plaintext
        // is JSON holding the registrationId; these lines undo those layers in reverse order.
        String body = Okio.buffer(Okio.source(new GZIPInputStream(request.getBody().inputStream()))).readUtf8();
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[8], "DES"));
        byte[] ids = des.doFinal(Base64.getDecoder().decode(URLDecoder.decode(body, "UTF-8")));
        assertEquals("token-1", new JSONObject(new String(ids, "UTF-8")).getString("registrationId"));
        assertEquals(0, code[0]);
        server.shutdown();
    }
}
