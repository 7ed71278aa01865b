/*
 * Builds a JS engine around a WebView and checks its wiring end to end. JavaScript is enabled, the
 * chrome and web clients are the engine's own, and the bridge script and packaged assets are
 * served through the client. A page call through the bridge reaches a registered plugin's custom
 * action, whose result is written back into the page, and closing the page finishes the activity.
 * Helpers fake a web request, build an asset manager over a temporary archive, and read a response
 * body.
 */
package com.chaos.engine.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.PluginResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.alex.alexplugin.AlexChaosPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JsEngineTest {

    @Test
    public void engineWiresTheWebViewServesTheScriptAndReachesTheBridge() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        String[] received = new String[1];
        // The builder registers the plugin under the name "alex", and buider(), named as it
        // stands, performs the build that wires the WebView.
        new JSBuilder().setWebView(webView).setActivity(activity)
                .registerChaosPlugIn("alex", AlexChaosPlugin.class)
                .addCustomActionListener((action, data, callback) -> {
                    received[0] = action;
                    // The OK result with "done" is what travels back into the page under the
                    // caller's callback id.
                    callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, "done"));
                    return null;
                })
                .buider();

        ShadowWebView shadow = org.robolectric.Shadows.shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getWebChromeClient() instanceof ChromeClientWrapper);
        JsBridgeWebViewClient client = (JsBridgeWebViewClient) shadow.getWebViewClient();
        // The bridge is the JavaScript interface object that the build registered on the WebView.
        JsBridge bridge = (JsBridge) shadow.getJavascriptInterface("");

        // The bundled bridge script answers its request; local assets are served, a path leaving their folder is refused.
        assertTrue(read(client.shouldInterceptRequest(webView, request("https://page.test/jsbridge.js"))).contains("JS_BRIDGE"));
        // The archive holds app.js under assets/ and a second entry whose name climbs out of
        // assets/.
        Context assets = withAssets(activity, "assets/app.js", "assets/../secret.txt");
        // Each entry's content is its own name, so reading back "assets/app.js" proves that this
        // exact entry was served.
        assertEquals("assets/app.js", read(client.resolveLocalResponse(assets, "app.js")));
        // A null response comes back even though the archive holds a matching entry for that path.
        assertNull(client.resolveLocalResponse(assets, "../secret.txt"));

        // A page call reaches the plugin, and its result goes back into the page.
        bridge.exec("alex", "customAction", "{\"action\":\"pay\"}", "cb7");
        // Runs the work that the bridge posts to the main looper, including the plugin call and
        // the delivery of its result.
        ShadowLooper.idleMainLooper();
        assertEquals("pay", received[0]);
        // The result reaches the page as a loaded URL carrying the quoted callback id.
        assertTrue(shadow.getLastLoadedUrl().contains("\"cb7\""));

        // The engine is reached through the bridge's manager queue, which is the same one that
        // handled the call above.
        JsEngine engine = (JsEngine) bridge.chaosBridge.getManager().getQueue().getEngine();
        engine.closePage();
        assertTrue(activity.isFinishing());
    }

    /**
     * A GET without main-frame, redirect, gesture or headers, so only the URL differs between
     * uses.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    // A context whose assets come from an archive holding the given entries.
    private static Context withAssets(Context base, String... entries) throws Exception {
        // Entries are written as a zip archive because addAssetPath takes the path of an archive
        // file.
        File apk = File.createTempFile("assets", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : entries) {
                zip.putNextEntry(new ZipEntry(name));
                // Writing the name as the content lets a read-back tell which entry was served.
                zip.write(name.getBytes());
            }
        }
        // AssetManager's no-argument constructor and addAssetPath are not public API, so both are
        // reached by reflection.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        // Only getAssets is overridden, and every other call goes to the wrapped activity.
        return new ContextWrapper(base) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    /**
     * Reads the whole body and decodes it as UTF-8. A null response would fail at getData, so it
     * is only used on responses expected to exist.
     */
    private static String read(WebResourceResponse response) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = response.getData();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
