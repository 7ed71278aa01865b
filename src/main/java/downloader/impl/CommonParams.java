/*
 * Builds the shared request parameters for the download component: a device and app signature that
 * is generated once and kept in a static field, a URL-encoded query string made from the config
 * provider's extras plus caller-supplied entries, and a timestamped, encrypted, Base64 and
 * URL-encoded form of the signature. getEncodedSignature calls getSignature, so the first call to
 * either one generates the signature. Entries added to extraParams only take effect in later
 * buildQueryString calls.
 */
package downloader.impl;

import app.analytics4.ApiRequestHelper;
import app.core3.SdkCore;
import app.device2.CryptoUtils;
import app.device2.DownloadStore;
import app.device2.HashUtils;
import app.identity.AppContext;
import app.codec.StringCodec;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CommonParams {

    public static final CommonParams INSTANCE = new CommonParams();

    /**
     * Regenerated whenever it is null or empty; there is no lock, so two threads calling at the
     * same time may both generate it.
     */
    public static String cachedSign;

    /**
     * Concurrent map, so callers can add entries while buildQueryString iterates it.
     */
    public static final ConcurrentHashMap<String, String> extraParams = new ConcurrentHashMap<>();

    public final String getSignature() {
        if (TextUtils.isEmpty(cachedSign)) {
            DownloadStore signalCollector = DownloadStore.getInstance();
            Context context = AppContext.getContext();
            String appId = AppContext.getBuildId();
            String channel = AppContext.getChannel();
            cachedSign = signalCollector.generateSign(context, appId, channel, "");
        }
        return cachedSign;
    }

    public final String buildQueryString() {
        // Without a config provider the query string is empty, and extraParams is ignored.
        if (SdkCore.getConfigProvider() != null) {
            Bundle params = SdkCore.getConfigProvider().getExtras();
            if (params == null) {
                params = new Bundle();
            }
            // Entries from extraParams are put after the extras, so they overwrite provider extras
            // that use the same key.
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
            params.putString(StringCodec.transform(new byte[]{}, new byte[]{}), "");
            Context context = AppContext.getContext();
            return ApiRequestHelper.buildEncodedParams(context, params);
        }
        return "";
    }

    public final String getEncodedSignature() {
        String signature = getSignature();
        // The millisecond timestamp makes each encoded signature different even while cachedSign
        // stays the same.
        long timestamp = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(signature);
        builder.append(StringCodec.transform(new byte[]{}, new byte[]{}));
        builder.append(timestamp);
        String signedPayload = builder.toString();
        String encryptedSignature = CryptoUtils.encryptDes(signedPayload, HashUtils.emptyString());
        String base64Signature = CryptoUtils.encodeBase64(encryptedSignature);
        try {
            return URLEncoder.encode(base64Signature, StringCodec.transform(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // An encoding failure gives an empty string instead of an exception.
            return "";
        }
    }

}
