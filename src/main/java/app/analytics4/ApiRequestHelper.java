/*
 * Builds the parts that account-server requests share: random tokens, and one map of common
 * parameters from the SDK config, the package and the device, which is either added to an OkHttp
 * form body or merged behind a bundle's values into a URL-encoded query string.
 */
package app.analytics4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import app.account.ConfigProvider;
import app.core3.SdkCore;
import okhttp3.FormBody;

/** Shared pieces of the account server's requests: the random token and the common parameters. */
public final class ApiRequestHelper {

    /**
     * 62 characters, so each position draws one of 62 with equal chance from the SecureRandom.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private ApiRequestHelper() {
    }

    public static String randomString(int length) {
        // A length of 0 gives an empty string; a negative one makes the StringBuilder constructor
        // throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        for (Map.Entry<String, String> e : commonParams(context).entrySet()) {
            // FormBody.Builder encodes names and values itself, so they are added raw; the same
            // builder is returned for chaining.
            builder.add(e.getKey(), e.getValue());
        }
        return builder;
    }

    /** The bundle's values followed by the common parameters, URL-encoded as a query string. */
    public static String buildEncodedParams(Context context, Bundle params) {
        Map<String, String> all = new LinkedHashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                all.put(key, value == null ? "" : String.valueOf(value));
            }
        }
        // A common parameter sharing a bundle key's name replaces the bundle value but keeps the
        // bundle's position, since a LinkedHashMap keeps the first insertion order; a bundle
        // "channel" of "x" ends up holding the provider's channel.
        all.putAll(commonParams(context));
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : all.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder uses form encoding, so "a b" becomes "a+b".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        return sb.toString();
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static Map<String, String> commonParams(Context context) {
        Map<String, String> map = new LinkedHashMap<>();
        ConfigProvider provider = SdkCore.getConfigProvider();
        // Without a config provider, app_id and channel are left out entirely rather than sent
        // empty.
        if (provider != null) {
            map.put("app_id", nonNull(provider.getAppId()));
            map.put("channel", nonNull(provider.getChannelId()));
        }
        map.put("sdk_version", String.valueOf(SdkCore.getSdkVersion()));
        if (context != null) {
            map.put("package", context.getPackageName());
            try {
                // If the package lookup throws, both version keys are missing while android_id is
                // still added.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                map.put("version_code", String.valueOf(info.versionCode));
                map.put("version_name", nonNull(info.versionName));
            } catch (Exception ignored) {
            }
            map.put("android_id", nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        }
        map.put("model", nonNull(Build.MODEL));
        map.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        return map;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
