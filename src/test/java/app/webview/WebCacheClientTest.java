/*
 * Passes one WebResourceRequest through WebCacheClient twice. The first call downloads the body
 * from the mock server, forwarding the request headers, and writes it to a cache file named by the
 * hex hash of the URL. The second call serves the same body from disk, so the server sees exactly
 * one request.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import HashUtils.DigestHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebCacheClientTest {

    @Test
    public void resourceIsDownloadedOnceThenServedFromDisk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("body{}"));
        server.start();
        String url = server.url("/static/page").toString();
        // A hand-written request supplies only what the client reads: the URL, method and headers.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of("Accept", "*/*"); }
        };

        assertEquals("body{}", read(WebCacheClient.INSTANCE.interceptRequest(context, request).getData()));
        // The request's Accept header is passed on to the network fetch.
        assertEquals("*/*", server.takeRequest().getHeader("Accept"));
        // The cache file lives in the app cache directory under the hex form of the URL's hash, so
        // any change to the URL changes the file name.
        assertTrue(new File(context.getCacheDir(), DigestHelper.hasher.hashOf(url).toBytes().toHexString()).isFile());
        // The second call returns the same body without a new download, as the request count below
        // confirms.
        assertEquals("body{}", read(WebCacheClient.INSTANCE.interceptRequest(context, request).getData()));
        assertEquals(1, server.getRequestCount());
        server.shutdown();
    }

    /**
     * Copies the whole stream into memory, closes it and decodes the bytes as UTF-8.
     */
    private static String read(java.io.InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toString("UTF-8");
    }
}
