/*
 * Turns a response into an AuthResult by taking one nested object, under a key from
 * StringCodec.transform, out of the inherited json field and handing it to AuthResult.fromJson.
 */
package app.network5;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.AuthResult;
import app.codec.StringCodec;
import app.http2.ApiException;
import app.http2.JsonResponseParser2;

public class ConfigLoader extends JsonResponseParser2<AuthResult> {
    public ConfigLoader(Context context) {
        super(context);
    }

    @Override
    public AuthResult parse(String str) throws ApiException {
        JSONObject object = this.json;
        // No parsed JSON gives a null result rather than an exception.
        if (object == null) {
            return null;
        }
        try {
            return AuthResult.fromJson(object.getJSONObject(StringCodec.transform(new byte[0], new byte[0])));
        } catch (JSONException e) {
            return null;
        }
    }
}
