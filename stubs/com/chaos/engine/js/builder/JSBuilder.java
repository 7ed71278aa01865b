// Stand-in for the Chaos JS-bridge library's WebView builder (outside code that can't be had).
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.JsEngine;
import com.chaos.library.ChaosPlugin;
import com.chaos.library.CustomActionListener;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

import org.json.JSONObject;

public class JSBuilder extends ChaosBuilder {
    private WebView webView;
    private Activity activity;
    private WebViewClient client;
    private WebChromeClient chrome;
    private final PluginManager pluginManager = new PluginManager(this);
    private JsEngine engine;

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String service, Class<? extends ChaosPlugin> pluginClass) {
        pluginManager.register(service, pluginClass);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.customActionListener = listener;
        return this;
    }

    public JSBuilder buider() {
        engine = new JsEngine();
        engine.init(this, pluginManager);
        return this;
    }

    public void callJsCustomAction(String action, JSONObject data, ValueCallback<String> callback) {
        if (webView != null) {
            webView.evaluateJavascript("JS_BRIDGE.onMessageFromNative({action:" + JSONObject.quote(action) + ",args:" + data + "})", callback);
        }
    }

    public void destroy() {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        webView = null;
        activity = null;
    }

    public WebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebViewClient getClient() {
        return client;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }
}
