// Stand-in for the MSA OAID SDK's MdidSdkHelper (AAR-only): a device service, not rebuilt. It
// answers 1008612 (device not supported) and never calls the listener back.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return 1008612;
    }
}
