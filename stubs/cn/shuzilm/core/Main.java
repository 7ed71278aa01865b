// Stand-in for the Shuzilm device-id SDK's Main (AAR-only): a device service, not rebuilt. It
// keeps the settings it is given and answers every id request with an empty id.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {
    public static final int DU_SYNCHRONOUS = 0;
    private static final Map<String, String> settings = new HashMap<>();

    public static void init(Context context, String apiKey) {
    }

    public static void setConfig(String key, String value) {
        settings.put(key, value);
    }

    public static int setData(String key, String value) {
        settings.put(key, value);
        return 0;
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getDeviceLabel(int mode, Listener listener) {
        listener.handler("");
    }

    public static Map getQueryID(Context context, String store, String extra, int mode, Listener listener) {
        listener.handler("");
        return null;
    }

    public static Map onEvent(Context context, String event, String extra, int mode, Listener listener) {
        listener.handler("");
        return null;
    }
}
