/*
 * Reads each response's JSON body to record a session id and verified headers in the shared
 * SessionStore, without consuming the body. The session id comes from a named field inside a
 * nested object. When that field is empty, a value derived from the application context is used
 * instead, and either value is stored for later requests. Headers are stored only when
 * RequestSigner returns a non-null map for the response headers and that session id.
 */
package app.network5;

import android.content.Context;
import android.text.TextUtils;

import app.analytics4.RequestSigner;
import app.analytics4.ResponseUtils;
import app.codec.StringCodec;
import app.httpapi.Interceptor2;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSessionInterceptor implements Interceptor2<Request, Response> {

    public Context ctx;

    public ResponseSessionInterceptor(Context context) {
        // Keeps the application context so that a short-lived caller's context is not retained by
        // this long-lived interceptor.
        this.ctx = context.getApplicationContext();
    }

    @Override
    public Request onRequest(Request original) {
        return null;
    }

    @Override
    public Response onResponse(Response response) {
        BufferedSource source = response.body().source();
        Buffer buffer = null;
        try {
            // Read a copy of the whole body so the response stays consumable.
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            // Reading from the clone leaves the source buffer's bytes in place, so whoever reads
            // the body next still sees all of it.
            Buffer clone = buffer.clone();
            MediaType contentType = response.body().contentType();
            String resultStr = clone.readString(contentType.charset());
            JSONObject resultJson = new JSONObject(resultStr);
            String dataKeyStr = StringCodec.transform(new byte[]{},
                    new byte[]{});
            // getJSONObject throws JSONException when the key is missing, and the catch below
            // swallows it, so nothing is stored for that response.
            JSONObject dataJson = resultJson.getJSONObject(dataKeyStr);
            String sessionIdStr = StringCodec.transform(new byte[]{},
                    new byte[]{});
            String sessionId = dataJson.optString(sessionIdStr);
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = ResponseUtils.getContextPrimary(ctx);
                SessionStore.getInstance().setSessionId(sessionId);
            } else {
                SessionStore.getInstance().setSessionId(sessionId);
            }
            // The session id chosen above, including the fallback, is the one passed for header
            // verification.
            Map<String, String> headers = RequestSigner.readVerifiedHeaders(response.headers(), sessionId);
            if (headers != null) {
                SessionStore.getInstance().setHeaders(headers);
            }
        } catch (IOException e) {

        } catch (JSONException e) {

        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
        return null;
    }
}
