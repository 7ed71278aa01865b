// Stand-in for the Shuzilm device-id SDK's DUHelper (AAR-only): answers an empty query id.
package cn.shuzilm.core;

import android.content.Context;

public class DUHelper {

    public static String getQueryID(Context context, String store, String extra) {
        return "";
    }
}
