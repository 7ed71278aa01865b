/*
 * Parses a JSON response body, checks its status code and returns the payload or throws
 * ApiException. parseResponse stores the parsed object, the code and the message in fields.
 * extractData then reads those fields, so the fields are overwritten on each call.
 */
package app.http2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.StringCodec;
import app.core3.SdkCore;
import app.httpapi.BodyParser;

public class JsonResponseParser implements BodyParser<String> {

  public Context context;

  public JsonResponseParser(Context context) {
    this.context = context.getApplicationContext();
  }

  public JSONObject json;
  public int code;
  public String message;
  public boolean debug;

  /**
   * Returns a string field of the last parsed object, or the raw text when nothing has been parsed
   * yet.
   */
  public String extractData(String result) throws ApiException {
    return null != json ? json.optString(StringCodec.transform(new byte[]{},
        new byte[]{})) : result;
  }

  @Override
  public String parseResponse(boolean debug, String result) throws ApiException {
    this.debug = debug;
    String json_data = null;
    // Null or empty bodies fail with -4115 before any parsing.
    if (null == result || result.isEmpty()) {
      throw new ApiException(-4115, StringCodec.transform(new byte[]{},
          new byte[]{}));
    }
    try {
      // 将返回结果解析为 JSON
      json = new JSONObject(result);
      // -4112 is used when the response carries no code and counts as success.
      code = json.optInt(StringCodec.transform(new byte[]{},
          new byte[]{}), -4112);
      message = json.optString(StringCodec.transform(new byte[]{},
          new byte[]{}));
      switch (code) {
        case 0:
        case -4112:
          json_data = extractData(result);
          break;
        default:
          // Any other code, for example 401, is first reported to the shared HTTP client if one is
          // registered, then thrown.
          if (null != SdkCore.getHttpClient()) {
            SdkCore.getHttpClient().onError(context, code, message);
          }
          throw new ApiException(code, message);
      }
    } catch (JSONException je) {
      // Only JSON syntax errors land here; the ApiException thrown from the switch passes through
      // unchanged.
      throw new ApiException(-4115, "");
    }
    return json_data;
  }
}
