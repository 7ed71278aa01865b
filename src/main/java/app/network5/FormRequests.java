/*
 * Builds OkHttp form bodies and base URLs for the SDK's network calls. Most builders make a
 * 16-character random token with ApiRequestHelper.randomString, send it as a form field and record
 * the same token in the SessionStore singleton. ApiRequestHelper.addCommonParams then appends the
 * shared fields last, and build() freezes the body. Every field name, and some fixed values, come
 * from StringCodec.transform rather than literals. The URL getters join a value cached in
 * ConfigStore with a suffix from StringCodec.transform, so they depend on whatever ConfigStore
 * holds when they are called.
 */
package app.network5;

import android.content.Context;
import android.text.TextUtils;

import app.analytics4.ApiRequestHelper;
import app.analytics4.ConfigStore;
import codec.StringCodec;
import app.core3.SdkCore;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * All members are static and the class keeps no fields, so the shared state these methods touch
 * lives in SessionStore and ConfigStore.
 */
public class FormRequests {

    /**
     * Sends the fixed value 14 first, then name, password, the current epoch time in milliseconds,
     * the token and the SDK version. ClassNotFoundException is declared, so callers must handle
     * it.
     */
    public static RequestBody buildAuthBody(Context context, String nameValue, String passwordValue) throws ClassNotFoundException {
        // One token value goes both into the body and into the session, so both hold the same
        // string.
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(14))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), nameValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), passwordValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(SdkCore.getSdkVersion()));
        // Remember the random token sent with this request
        SessionStore.getInstance().setToken(token);
        // FormBody keeps insertion order, so the common parameters come after this method's own
        // fields in the encoded body.
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Field order differs from parameter order: tagKey, then orderValue, token, tagValue and
     * statusValue. No timestamp or SDK version is added here.
     */
    public static RequestBody buildTaggedBody(Context context, int tagKey, String tagValue, String orderValue, String statusValue) throws ClassNotFoundException {
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(tagKey))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), orderValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), tagValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), statusValue);
        // The token is recorded when the body is built, before any request carrying it is sent.
        SessionStore.getInstance().setToken(token);
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Creates no token and leaves SessionStore untouched, and, unlike most builders here, declares
     * no checked exception.
     */
    public static RequestBody buildFlaggedBody(Context context, int flagKey, String flagValue, boolean includeExtra) {
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(flagKey))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), flagValue);
        // When includeExtra is true, one more field is added whose name and value both come from
        // StringCodec; when false, that field is left out entirely.
        if (includeExtra) {
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * The first value is the fixed number 3, sent as the text "3". A null idValue is replaced by
     * an empty string, so the id field is always present.
     */
    public static RequestBody buildOptionalBody(Context context, String idValue, String resultValue) throws ClassNotFoundException {
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(3))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), idValue != null ? idValue : "")
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), resultValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(SdkCore.getSdkVersion()));
        SessionStore.getInstance().setToken(token);
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Carries only the fixed value 11, the id and the token before the common parameters.
     */
    public static RequestBody buildSimpleBody(Context context, String idValue) throws ClassNotFoundException {
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(11))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), idValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token);
        SessionStore.getInstance().setToken(token);
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Uses the same field layout as buildOptionalBody, but starts with the fixed value 15 instead
     * of 3.
     */
    public static RequestBody buildSignedBody(Context context, String idValue, String resultValue) throws ClassNotFoundException {
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(15))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), idValue != null ? idValue : "")
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), resultValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(SdkCore.getSdkVersion()));
        SessionStore.getInstance().setToken(token);
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Extends the buildFlaggedBody layout: resultValue and the token sit between flagKey and
     * flagValue, and the token is also stored in the session.
     */
    public static RequestBody buildExtendedBody(Context context, int flagKey, String flagValue, boolean includeExtra, String resultValue) throws ClassNotFoundException {
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(flagKey))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), resultValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), flagValue);
        if (includeExtra) {
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        SessionStore.getInstance().setToken(token);
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Always sends typeKey and the current time, and adds every other field only when its input
     * has text. TextUtils.isEmpty treats both null and "" as empty. Example: channelValue "a",
     * dataValue null, aidTypeValue "x", aidValue "" gives only type, time and channel before the
     * common parameters.
     */
    public static RequestBody buildDetailedBody(Context context, int typeKey, String channelValue, String dataValue, String aidTypeValue, String aidValue, String locValue, String codeValue, boolean includeLoc) {
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(typeKey))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(channelValue)) {
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), channelValue);
        }
        if (!TextUtils.isEmpty(dataValue)) {
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), dataValue);
            // The same dataValue is sent a second time under a separate field name.
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), dataValue);
        }
        // The two values are sent only as a pair: if either one is empty, both are dropped.
        if (!TextUtils.isEmpty(aidTypeValue) && !TextUtils.isEmpty(aidValue)) {
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), aidTypeValue);
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), aidValue);
        }
        if (!TextUtils.isEmpty(locValue) && !TextUtils.isEmpty(codeValue)) {
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), locValue);
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), codeValue);
            // includeLoc has an effect only when both locValue and codeValue have text; otherwise
            // it is ignored.
            if (includeLoc) {
                builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
            }
        }
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Field order is flagKey, statusValue, token, resultValue, flagValue, plus the optional extra
     * field when includeExtra is true.
     */
    public static RequestBody buildFlagBody(Context context, int flagKey, String resultValue, String statusValue, String flagValue, boolean includeExtra) throws ClassNotFoundException {
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(flagKey))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), statusValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), resultValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), flagValue);
        if (includeExtra) {
            builder.add(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        SessionStore.getInstance().setToken(token);
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * The count is sent as text through String.valueOf, so 7 becomes "7". It comes before the name
     * and the token.
     */
    public static RequestBody buildCountBody(Context context, String nameValue, int countValue) throws ClassNotFoundException {
        String token = ApiRequestHelper.randomString(16);
        FormBody.Builder builder = new FormBody.Builder()
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(countValue))
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), nameValue)
                .add(StringCodec.transform(new byte[]{}, new byte[]{}), token);
        SessionStore.getInstance().setToken(token);
        ApiRequestHelper.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Nothing is kept here; ConfigStore is read on every call. If getCachedValue returns null,
     * Java string concatenation yields the text "null" followed by the suffix.
     */
    public static final String getBaseUrl(Context context) {
        return ConfigStore.getInstance(context).getCachedValue() + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Built the same way as getBaseUrl: the cached ConfigStore value joined with its own
     * StringCodec suffix.
     */
    public static final String getHostUrl(Context context) {
        return ConfigStore.getInstance(context).getCachedValue() + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Builds a body holding only the common parameters, with no token and no session update.
     */
    public static RequestBody buildCommonBody(Context context) {
        return ApiRequestHelper.addCommonParams(context, new FormBody.Builder()).build();
    }

    /**
     * Reads the cached ConfigStore value on each call and appends this getter's StringCodec
     * suffix.
     */
    public static final String getWebUrl(Context context) {
        return ConfigStore.getInstance(context).getCachedValue() + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Same pattern: the cached value plus a StringCodec suffix, read anew on each call.
     */
    public static final String getCdnUrl(Context context) {
        return ConfigStore.getInstance(context).getCachedValue() + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Same pattern, so it follows any change in ConfigStore's cached value on the next call.
     */
    public static final String getStaticUrl(Context context) {
        return ConfigStore.getInstance(context).getCachedValue() + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Same pattern as the other URL getters, with its own StringCodec suffix.
     */
    public static final String getAssetUrl(Context context) {
        return ConfigStore.getInstance(context).getCachedValue() + StringCodec.transform(new byte[]{}, new byte[]{});
    }
}
