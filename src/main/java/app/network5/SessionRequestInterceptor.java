/*
 * Adds a signed-parameter header and a device-fingerprint header to each outgoing request. The
 * account values come from the row given to the constructor or, when none was given, from the
 * account stored for the context, queried on every request. For a request without a body, the
 * signed value is a fixed prefix followed by the context value. Otherwise the body is copied into
 * a buffer, decoded as text and signed by RequestSigner together with the three account values.
 */
package app.network5;

import android.content.Context;
import android.text.TextUtils;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.device4.DeviceFingerprint;
import app.analytics4.RequestSigner;
import app.analytics4.ResponseUtils;
import app.codec.StringCodec;
import app.http2.ResponseBodyConverter;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class SessionRequestInterceptor extends ResponseBodyConverter {

    /**
     * Null when built with the single-argument constructor, which makes onRequest query the stored
     * account each time.
     */
    public AccountRow data;

    public Context ctx;

    public SessionRequestInterceptor(Context context) {
        this.ctx = context.getApplicationContext();
    }

    @Override
    public Request onRequest(Request original) {
        Request.Builder builder = original.newBuilder();
        AccountRow item = data;
        if (item == null) {
            item = AccountHelper.queryAccount(ctx);
        }
        String createContext = ResponseUtils.getSuccessContent(item);
        String createPrimary = ResponseUtils.getSuccessPrimary(item);
        String signPrimary = ResponseUtils.getSuccessSecondary(item);
        // The signed header is only added when all three owner values are present;
        // a failed signature drops the request.
        if (!TextUtils.isEmpty(createContext) && !TextUtils.isEmpty(createPrimary) && !TextUtils.isEmpty(signPrimary)) {
            RequestBody body = original.body();
            String signedParam = null;
            if (body == null) {
                signedParam = StringCodec.transform(new byte[]{},
                        new byte[]{}).concat(createContext);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    // This fallback charset is used when the body has no media type, or has one
                    // that names no charset.
                    Charset defaultCharset = Charset.forName(StringCodec.transform(new byte[]{},
                            new byte[]{}));
                    Charset charset = defaultCharset;
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        charset = mediaType.charset(defaultCharset);
                    }
                    // Writing the body into a separate buffer only reads it; the builder still
                    // carries the original body unchanged.
                    String assess = buffer.readString(charset);
                    signedParam = RequestSigner.buildParam(ctx, createPrimary, createContext, signPrimary, assess, true);
                } catch (Exception e) {

                }
            }
            // An exception while reading or signing leaves signedParam null, so the method returns
            // null rather than a built request.
            if (TextUtils.isEmpty(signedParam)) {
                return null;
            }
            builder.header(StringCodec.transform(new byte[]{},
                    new byte[]{}), signedParam);
        }
        // The fingerprint header is added even when account values were missing and no signed
        // header was set.
        String deviceInfo = DeviceFingerprint.getFingerprint(ctx);
        builder.header(StringCodec.transform(new byte[]{},
                new byte[]{}), deviceInfo);
        return builder.build();
    }

    @Override
    public String handleBody(String body) {
        return null;
    }

    /**
     * Fixes the account row used for signing, so onRequest skips the stored-account lookup.
     */
    public SessionRequestInterceptor(Context context, AccountRow owner) {
        this.ctx = context.getApplicationContext();
        this.data = owner;
    }
}
