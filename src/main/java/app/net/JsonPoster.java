/*
 * Posts a JSON request and turns the JSON reply into a value chosen by the caller. postJson puts
 * the common parameters from paramsSupplier under one key and lets the first function add request
 * fields. If an account is stored, it signs the body and sends the signature in a header. It posts
 * the bytes through HttpManager with method 1 and maps the parsed reply with the second function.
 * Failures raise ApiException: -993 for a missing result or a code other than 200, -995 for a
 * reply that is not a JSON object, and -994 for a null mapped value.
 */
package app.net;

import functions.Accessible;

import functions.ServiceRegistrant;

import kotlin.Unit;

import android.util.ArrayMap;

import app.account.store.AccountRow;

import app.account.sync.AccountHelper;

import app.analytics4.RequestSigner;

import app.codec.StringCodec;

import app.identity.SdkFacade;

import app.request.AppInfoClient;

import app.runtime.Preconditions;

import app.text.TextCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPoster {

    public static String sdkVersion;
    /**
     * Can be replaced. A null supplier, or a null object from it, leaves the common-parameter
     * entry out.
     */
    public static Accessible<? extends JSONObject> paramsSupplier;

    static {
        JsonPoster.sdkVersion = AppInfoClient.INSTANCE.getAppVersion();
        JsonPoster.paramsSupplier = CommonParamsSupplier.INSTANCE;
    }

    /**
     * ============================================
     * ===== 核心：发送 Json 请求 + 解析 Json =====
     * ============================================
     */
    public static final <T> T postJson(String s1, final ServiceRegistrant<? super JSONObject, Unit> function, final ServiceRegistrant<Object, ? extends T> function2) throws ApiException {
        try {
            Preconditions.checkParameterIsNotNull(s1, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkParameterIsNotNull(function, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkParameterIsNotNull(function2, StringCodec.transform(new byte[]{}, new byte[]{}));
            final JSONObject jsonObject = new JSONObject();
            if (JsonPoster.paramsSupplier != null) {
                final JSONObject jsonObject2 = JsonPoster.paramsSupplier.invoke();
                if (jsonObject2 != null) {
                    jsonObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), jsonObject2);
                }
            }
            // The caller's function runs after the common parameters are added, so it can read or
            // overwrite that entry.
            function.invoke(jsonObject);
            final ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
            final AccountRow queryAccount = AccountHelper.queryAccount(SdkFacade.getContext());
            if (queryAccount != null) {
                // The signature covers this text of the JSON object. Nothing changes the object
                // before it is encoded again, so the signed text and the sent text match.
                final String buildSignedParam = RequestSigner.buildSignedParam(SdkFacade.getContext(), queryAccount, jsonObject.toString());
                final StringBuilder sb = new StringBuilder();
                sb.append(buildSignedParam);
                sb.append(StringCodec.transform(new byte[]{}, new byte[]{}));
                sb.append(queryAccount.name);
                // The header value is the signed parameter, a separator and the account name.
                // Without a stored account, the request carries no headers.
                arrayMap.put(StringCodec.transform(new byte[]{}, new byte[]{}), sb.toString());
            }
            HttpManager.Result send;
            try {
                final HttpManager instance = HttpManager.getInstance();
                final String string = jsonObject.toString();
                Preconditions.checkExpressionValueIsNotNull(string, StringCodec.transform(new byte[]{}, new byte[]{}));
                final byte[] bytes = string.getBytes(TextCharsets.DEFAULT);
                Preconditions.checkExpressionValueIsNotNull(bytes, StringCodec.transform(new byte[]{}, new byte[]{}));
                // Method 1 makes HttpManager compress the body with a short length prefix and
                // inflate the reply.
                send = instance.send(s1, bytes, 1, arrayMap);
                if (send == null) {
                    throw new ApiException(-996, StringCodec.transform(new byte[]{}, new byte[]{}));
                }
            }
            catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                send = null;
            }
            // Only exactly 200 is accepted, so a 204 also fails. The message is the httpCode as
            // text, for example "204", or "null" when there is no result.
            if (send == null || send.httpCode != 200) {
                throw new ApiException(-993, String.valueOf(send == null ? null : Integer.valueOf(send.httpCode)));
            }
            final byte[] data = send.data;
            // A null body becomes the text "null". JSONObject rejects that, so a 200 reply with no
            // data ends as ApiException -995.
            final String s2 = String.valueOf(data == null ? null : new String(data, TextCharsets.DEFAULT));
            try {
                final T invoke = function2.invoke(new JSONObject(s2));
                if (invoke == null) {
                    throw new ApiException(-994, StringCodec.transform(new byte[]{}, new byte[]{}));
                }
                return invoke;
            }
            catch (JSONException ex3) {
                throw new ApiException(-995, StringCodec.transform(new byte[]{}, new byte[]{}));
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }
}
