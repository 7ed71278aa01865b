/*
 * Serves a token string and key bytes that refresh rebuilds together and that are reused for up to
 * 15 seconds. Both getters compute the age from cachedAt and call refresh when the entry is stale,
 * the clock moved backwards, or the cached value is empty or null. refresh reads a stored buffer
 * and parses it. Where that gives no token or key, it falls back to values from the current
 * settings, then stores both results with a new timestamp.
 */
package app.connectivity2;

import app.codec.StringCodec;

import app.identity.AppContext;

import app.report.ReportScheduler;

import app.device2.NibbleCodec;

import app.storage.ByteFileLoader;

import app.token.TokenParser;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.ByteBuffer;

public class CredentialCache {

    public static final String cacheKey = NibbleCodec.decodeToString(new byte[]{});
    public static final String defaultPrefix = NibbleCodec.decodeToString(new byte[]{});
    public static final String prodPrefix = NibbleCodec.decodeToString(new byte[]{});
    /**
     * Zero makes the first read look stale, so the first call to either getter refreshes.
     */
    public long cachedAt = 0;
    public String cachedToken = null;
    public byte[] cachedBytes = null;

    public String getCachedToken() {
        long now = System.currentTimeMillis();
        long elapsed = now - cachedAt;
        // Cached values are valid for 15 seconds
        String token = elapsed < 0 || elapsed > 15000 ? "" : cachedToken;
        if (TextUtils.isEmpty(token)) {
            refresh();
            token = cachedToken;
        }
        return token;
    }

    public byte[] getCachedBytes() {
        long now = System.currentTimeMillis();
        long elapsed = now - cachedAt;
        // A negative age means the clock moved back, and it counts as stale just like an age over
        // 15000 ms.
        byte[] bytes = elapsed < 0 || elapsed > 15000 ? null : cachedBytes;
        if (bytes == null) {
            refresh();
            bytes = cachedBytes;
        }
        return bytes;
    }

    public final void refresh() {
        String prefix;
        // A missing buffer or a failed parse leaves the token and key null, which sends both down
        // the fallback paths below.
        ByteBuffer data = ByteFileLoader.loadBuffer(AppContext.getContext(), cacheKey);
        TokenParser parsed = data != null ? TokenParser.parse(data) : null;
        String token = parsed != null ? parsed.getAccessToken() : null;
        String keyB64 = parsed != null ? parsed.getKeyBase64() : null;
        ReportScheduler info = ModuleManager.getInstance().currentSettings();
        // Without a stored token, the token becomes a prefix plus the vendor. The prefix is the
        // SDK name if one is set, else prodPrefix or defaultPrefix depending on
        // AppContext.isEnabled.
        if (TextUtils.isEmpty(token)) {
            String sdk = info.getSdkName();
            if (!TextUtils.isEmpty(sdk)) {
                prefix = sdk + info.getVendor();
            } else {
                prefix = AppContext.isEnabled() ? prodPrefix : defaultPrefix;
                prefix = prefix + info.getVendor();
            }
            token = prefix;
        }
        if (TextUtils.isEmpty(keyB64)) {
            // The key falls back first to the settings token, then to a decoded constant.
            keyB64 = info.getToken();
            if (TextUtils.isEmpty(keyB64)) {
                keyB64 = StringCodec.transform(new byte[]{}, new byte[]{});
            }
        }
        cachedToken = token;
        // Flag 2 is Base64.NO_WRAP. Invalid Base64 throws IllegalArgumentException here, after
        // cachedToken has already been replaced, so cachedBytes and cachedAt keep their old
        // values.
        cachedBytes = Base64.decode(keyB64, 2);
        cachedAt = System.currentTimeMillis();
    }
}
