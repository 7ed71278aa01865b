/*
 * Connects BaseRequest to a request body. The URL comes from getUrlString, and applyBody makes the
 * request a POST whose body is a StreamRequestBody wrapped around this object. By default the
 * length is unknown and prepare does nothing.
 */
package app.network;

import app.xor.io.StreamRequestBody;

import app.output.DataWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;

public abstract class RequestBodyBase extends BaseRequest {
    public final StreamRequestBody bodyWriter = new StreamRequestBody(this);

    public abstract void writeTo(DataWriter writer) throws IOException;

    @Override
    public final String resolveUrl() {
        return getUrlString();
    }

    @Override
    public final void applyBody(Request.Builder builder) {
        builder.post(bodyWriter);
    }

    public abstract MediaType contentType();

    public long contentLength() {
        return -1L;
    }

    @Override
    public void prepare() throws IOException {
    }
}
