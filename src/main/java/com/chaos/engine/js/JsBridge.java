/*
 * Exposes two methods to page JavaScript through WebView's JavascriptInterface: exec passes a call
 * to ChaosBridge.jsExec and returns its string, and init makes the bridge's engine inject the page
 * script.
 */
package com.chaos.engine.js;

import app.codec.Codec;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;

import org.json.JSONException;

public class JsBridge {

    public final String interfaceName;
    public final ChaosBridge chaosBridge;
    public JsBridge(ChaosBridge chaosBridge) {
        interfaceName = Codec.transform(new byte[]{}, new byte[]{});
        this.chaosBridge = chaosBridge;
    }

    @JavascriptInterface
    public String exec(String className, String methodName, String args, String callbackId) throws JSONException {
        return chaosBridge.jsExec(className, methodName, args, callbackId);
    }

    @JavascriptInterface
    public String init() {
        ((JsEngine) chaosBridge.getManager().getQueue().getEngine()).injectPageScript();
        return "";
    }
}
