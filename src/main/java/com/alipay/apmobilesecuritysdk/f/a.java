/*
 * Stores short string values under a key in two places: a JSON object resolved by name through
 * SystemConfigReader, and a shared-preferences file named by uniKey. Values go through ValueCodec
 * with ValueCodec.getKey() on both write and read. Every method turns empty arguments and any
 * exception into a null result or a silent no-op. The two JSON-config methods share the a.class
 * lock, so a read never overlaps a write.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import app.util.ReportUtils;

import app.storage2.SharedPrefsHelper;
import storage.StorageHelper;
import app.storage2.SystemConfigReader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import crypto.ValueCodec;

import org.json.JSONObject;

public class a {
    public static String a(String jsonName, String key) {
        synchronized (a.class) {
            if (!ReportUtils.isEmpty(jsonName) && !ReportUtils.isEmpty(key)) {
                try {
                    String json = SystemConfigReader.resolveSystemConfig(jsonName);
                    if (ReportUtils.isEmpty(json)) {
                        return null;
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws if the key is absent, and the catch below turns that into
                    // null.
                    String value = jsonObject.getString(key);
                    if (ReportUtils.isEmpty(value)) {
                        return null;
                    }
                    // The stored value is encoded, so it is decoded with the same codec key before
                    // it is returned.
                    return ValueCodec.decode(ValueCodec.getKey(), value);
                } catch (Throwable th) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public static void a(String jsonName, String key, String value) {
        synchronized (a.class) {
            if (!ReportUtils.isEmpty(jsonName) && !ReportUtils.isEmpty(key)) {
                try {
                    String json = SystemConfigReader.resolveSystemConfig(jsonName);
                    // Starting from an empty object means a missing config or one that fails to
                    // parse still lets the put succeed.
                    JSONObject jsonObject = new JSONObject();
                    if (ReportUtils.isNotEmpty(json)) {
                        try {
                            jsonObject = new JSONObject(json);
                        } catch (Exception exce) {
                            jsonObject = new JSONObject();
                        }
                    }
                    String encValue = ValueCodec.encode(ValueCodec.getKey(), value);
                    jsonObject.put(key, encValue);
                    jsonObject.toString();
                    try {
                        // Clearing the system property named jsonName is attempted on its own; a
                        // failure there does not stop the file removal that follows.
                        System.clearProperty(jsonName);
                    } catch (Throwable th) {
                    }
                    // The updated JSON is not written back; the existing config file is removed.
                    if (StorageHelper.isWritable()) {
                        // The file sits in a ".SystemConfig" folder under external storage, named
                        // after jsonName.
                        String systemConfigPath = ".SystemConfig" + File.separator + jsonName;
                        try {
                            // The writable check is repeated inside this try, and a failure to
                            // delete is ignored.
                            if (StorageHelper.isWritable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), systemConfigPath);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Throwable th2) {
                }
            }
        }
    }

    public static String a(Context context, String uniKey, String key) {
        if (context == null || ReportUtils.isEmpty(uniKey) || ReportUtils.isEmpty(key)) {
            return null;
        }
        try {
            // A missing preference reads as "" and so returns null, the same as a failed decode.
            String strValue = SharedPrefsHelper.readSharedString(context, uniKey, key, "");
            if (ReportUtils.isEmpty(strValue)) {
                return null;
            }
            return ValueCodec.decode(ValueCodec.getKey(), strValue);
        } catch (Throwable th) {
            return null;
        }
    }

    public static void a(Context context, String uniKey, String key, String value) {
        if (!ReportUtils.isEmpty(uniKey) && !ReportUtils.isEmpty(key) && context != null) {
            try {
                String encValue = ValueCodec.encode(ValueCodec.getKey(), value);
                Map<String, String> configmap = new HashMap<>();
                configmap.put(key, encValue);
                // Only the given key is passed in the map, so each call writes a single entry to
                // the uniKey file.
                SharedPrefsHelper.writeSharedStrings(context, uniKey, configmap);
            } catch (Throwable th) {
            }
        }
    }
}
