/*
 * Checks a JSON response envelope before handing the body to a subclass. parseResponse rejects
 * null or empty text and reads a status code and a message from the object. A non-zero status is
 * reported to the SDK's HTTP client hook and then thrown. Otherwise it passes the unchanged text
 * to the abstract parse. The parsed object, code and message stay on the instance after each call.
 */
package app.http2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.StringCodec;
import app.core3.SdkCore;
import app.httpapi.BodyParser;

public abstract class JsonResponseParser2<T> implements BodyParser<T> {
    public boolean isRaw;
    public JSONObject json;
    public int code;
    public String message;

    public Context context;

    public abstract T parse(String data) throws ApiException;

    public JsonResponseParser2(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public T parseResponse(boolean isRawData, String data) throws ApiException {
        this.isRaw = isRawData;
        if (data == null || data.isEmpty()) {
            throw new ApiException(-4115, StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        try {
            json = new JSONObject(data);
            // The default -4112 marks a missing code field and is let through like 0; a body with
            // code 5 instead reaches onError and throws ApiException(5, message).
            this.code = json.optInt(StringCodec.transform(new byte[]{}, new byte[]{}), -4112);
            this.message = json.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            if (code != 0 && code != -4112) {

                if (SdkCore.getHttpClient() != null) {
                    SdkCore.getHttpClient().onError(context, code, message);
                }

                throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        return parse(data);
    }
}
