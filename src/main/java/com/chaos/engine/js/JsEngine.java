/*
 * Sets up a WebView as a JavaScript engine for the plugin bridge and carries messages between page
 * script and native code. init must run first: it takes the WebView from the JSBuilder, enables
 * JavaScript, installs ChromeClientWrapper and JsBridgeWebViewClient, builds the
 * NativeToEngineQueue and ChaosBridge, and exposes a JsBridge to the page. Page calls arrive
 * through prompt() and are parsed in handleJsPrompt, while native events such as network changes
 * go back to the page through the queue. A per-URL map limits page script injection to once per
 * URL, and clearCache runs at most once a minute.
 */
package com.chaos.engine.js;

import app.codec.Codec;

import app.device2.PermissionChecks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.bridge.JsMessageBridge;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class JsEngine extends ChaosEngine {
    public final String marker = Codec.transform(new byte[]{}, new byte[]{});

    /**
     * Set by init; handleJsPrompt calls jsExec on it, so bridge prompts depend on init having run.
     */
    public ChaosBridge bridge = null;
    public JSBuilder jsBuilder;
    public WebView webView;
    /**
     * Keys are page URLs cut at the separator used in injectPageScript; filled by markUrlLoaded
     * and emptied by clearLoadedUrls.
     */
    public HashMap<String, Boolean> loadedUrls = new HashMap<>();

    /**
     * A defaultValue starting with this prefix marks a bridge call, and the rest of it is a JSON
     * array.
     */
    public final String jsPrefix = Codec.transform(new byte[]{}, new byte[]{});
    /**
     * A defaultValue starting with this prefix asks for a new nonce.
     */
    public final String noncePrefix = Codec.transform(new byte[]{}, new byte[]{});

    /**
     * Replaced on every nonce request.
     */
    public int nonce;

    /**
     * Starting at 0 lets the first clearCache call pass the one-minute throttle.
     */
    public long lastClearTime = 0;

    @Override
    public void init(ChaosBuilder builder, PluginManager pm) {
        jsBuilder = (JSBuilder)builder;
        webView = jsBuilder.getWebView();
        configureWebSettings();

        installChromeClient();
        installWebViewClient();

        // The queue is created after both clients are installed, and is given to the PluginManager
        // before ChaosBridge is built from that manager.
        nativeQueue = new NativeToEngineQueue(this);
        nativeQueue.addBridgeMode(new JsMessageBridge());

        pm.setNativeToEngineQueue(nativeQueue);
        bridge = new ChaosBridge(pm);

        addJsInterface(webView, bridge);
        // Without an Activity, init stops here and the network monitor is not started.
        if (jsBuilder.getActivity() == null) {
            return;
        }
        // Network monitoring starts only when the permission check returns PERMISSION_GRANTED.
        if (PermissionChecks.checkPermission(jsBuilder.getActivity(),
                Codec.transform(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            startNetworkMonitor(jsBuilder.getActivity());
        } 
    }

    public Activity getActivity() {
        return jsBuilder.getActivity();
    }

    public void injectPageScript() {
        if (webView == null) return;
        // Reading the URL and loading must run on the UI thread; the check inside the Runnable
        // covers destroy clearing webView before the Runnable runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) return;
                String url = webView.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Only the part before the first separator is kept, so URLs that differ only after
                // it count as one page.
                if (url.contains(Codec.transform(new byte[]{}, new byte[]{}))) {
                    url = url.split(Codec.transform(new byte[]{}, new byte[]{}))[0];
                }
                // 每个URL只注入一次
                if (!isUrlLoaded(url)) {
                    // The URL is marked before loading, so a second call for the same URL does
                    // nothing.
                    markUrlLoaded(url);
                    WebCacheUtil.loadPage(webView, Codec.transform(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public synchronized void clearLoadedUrls() {
        loadedUrls.clear();
    }    
    
    @Override
    public void clearCache() {
        if ((jsBuilder == null) || (getActivity() == null)) {
            return;
        }
        // at most once per minute
        long currentTime = System.currentTimeMillis();
        // Example: 30000 ms after the last clear, timeDiff is 30000 and the call returns; at 60000
        // ms it goes ahead. A negative difference, from a clock set back, also lets the clear run.
        long timeDiff = currentTime - lastClearTime;
        if (timeDiff >= 0 && timeDiff < 60000) {
            return;
        }
        // The time is stored before posting, so calls in the next minute are skipped even while
        // the clear is still queued.
        lastClearTime = currentTime;        
        if (jsBuilder.getActivity() == null) {
            return;
        }
        jsBuilder.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebCacheUtil.clearWebCache(getActivity());
            }
        });
    }

    @Override
    public void closePage() {
        if ((jsBuilder == null) || (jsBuilder.getActivity() == null)) {
            return;
        }
        jsBuilder.getActivity().finish();
    }

    @Override
    public void destroy() {
        super.destroy();
        // With webView null, injectPageScript and loadUrl return without effect afterwards.
        webView = null;
        unregisterNetworkMonitor();
    }
    
    public int generateNonce() {
        // nextInt(Integer.MAX_VALUE) gives a value from 0 to Integer.MAX_VALUE - 1, which is
        // stored in nonce and also returned.
        nonce = new SecureRandom().nextInt(Integer.MAX_VALUE);
        return nonce;
    }

    public final void installChromeClient() {
        ChromeClientWrapper chromeClient = new ChromeClientWrapper(this, jsBuilder.getChrome());
        if (webView != null) {
            webView.setWebChromeClient(chromeClient);
        }
    }

    public final void installWebViewClient() {
        JsBridgeWebViewClient webViewClient = new JsBridgeWebViewClient(this, jsBuilder.getClient());
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
        }
    }

    public final void configureWebSettings() {
        try {
            if (webView == null) {
                return;
            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);  
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  
        } catch (Exception e) {
        }
    }

    public final void addJsInterface(WebView webView, ChaosBridge bridge) {
        JsBridge jsBridge =  new JsBridge(bridge);
        if (webView != null) {
            // The JsBridge wraps the ChaosBridge and is exposed to page script under the name
            // produced by Codec.transform.
            webView.addJavascriptInterface(jsBridge, Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    // 检查URL是否已加载
    public boolean isUrlLoaded(String url) {
        // A URL absent from the map counts as not loaded.
        if (loadedUrls.containsKey(url)) {
            Boolean result = loadedUrls.get(url);
            return result.booleanValue();
        }
        return false;
    }

    // 标记URL已加载
    public synchronized void markUrlLoaded(String url) {
        loadedUrls.put(url, true);
    }

    public void loadUrl(String url) {
        try {
            if (webView != null) {
                webView.loadUrl(url);
            }
        } catch (NullPointerException e) {
        }
    }

    // Handles bridge calls sent through prompt(); returns null for ordinary prompts
    public String handleJsPrompt(String url, String message, String defaultValue) {
        // Example: jsPrefix followed by a JSON array of method, service and param strings;
        // elements 0, 1 and 2 go to jsExec, with the prompt message passed as its third argument.
        if ((defaultValue != null) && (defaultValue.length() > 3) && defaultValue.startsWith(jsPrefix)) {
            try {
                JSONArray json = new JSONArray(defaultValue.substring(jsPrefix.length()));
                String e_back_method = json.getString(0);
                String e_back_service = json.getString(1);
                String e_back_param = json.getString(2);    
                String result = bridge.jsExec(e_back_method, e_back_service, message, e_back_param);
                // An empty string instead of null keeps onJsPrompt treating the call as handled,
                // so a bridge call never opens a real dialog.
                return result != null ? result : "";
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        } else if ((defaultValue != null) && defaultValue.startsWith(noncePrefix)) {
            // A nonce request calls connect and answers with the fresh nonce as a decimal string.
            connect();
            return "" + generateNonce();
        } else {
            // Null tells ChromeClientWrapper to pass the prompt on.
            return null;
        }
    }

    public final void startNetworkMonitor(Context context) {
        networkMonitor.init(context, new NetworkListener() {
            @Override
            public void onNetworkChange(int netType) {
                // Non-negative and negative netType values go out as separately named
                // NotifyMessages, each carrying netType as text.
                if (netType >= 0) {
                    NotifyMessage msg = new NotifyMessage(Codec.transform(new byte[]{}, new byte[]{}), "" + netType);
                    getNativeQueue(JsEngine.this).notifyEngine(msg);
                } else {
                    NotifyMessage msg = new NotifyMessage(Codec.transform(new byte[]{}, new byte[]{}), "" + netType);
                    getNativeQueue(JsEngine.this).notifyEngine(msg);
                }
            }
        });
    }

    public final void unregisterNetworkMonitor() {
        if (networkMonitor != null) {
            // Unregistering uses the builder's Activity.
            networkMonitor.unregister(jsBuilder.getActivity());
        }
    }

    public NativeToEngineQueue nativeQueue;

    public NetworkMonitor networkMonitor = new NetworkMonitor();

    /**
     * Static accessors let code outside an instance, such as the network listener above, reach the
     * engine's fields.
     */
    public static WebView getWebView(JsEngine functionParam1) {
        return functionParam1.webView;
    }

    public static NativeToEngineQueue getNativeQueue(JsEngine functionParam1) {
        return functionParam1.nativeQueue;
    }

}
