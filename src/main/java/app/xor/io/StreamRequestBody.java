package app.xor.io;

import java.io.IOException;

import app.network.RequestBodyBase;
import app.output.DataWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The OkHttp body of a {@link RequestBodyBase}: its type and length, and its bytes written through it.
 */
public class StreamRequestBody extends RequestBody {
    public final RequestBodyBase request;

    public StreamRequestBody(RequestBodyBase request) {
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        return request.contentType();
    }

    @Override
    public long contentLength() {
        return request.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        request.writeTo(new DataWriter(sink));
    }
}
