package app.identity;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.device2.PackageUtils;

/**
 * The headers that name the app on every request to its API server: its package and version.
 */
public final class HeaderProvider {

    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Package", context.getPackageName());
        headers.put("X-Version-Code", String.valueOf(PackageUtils.getVersionCode(context)));
        return headers;
    }
}
