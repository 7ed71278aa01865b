/*
 * Interceptor that reads a response body as text and hands it to handleBody, then returns the same
 * Response object. A null response reaches handleBody as null and is returned as is.
 */
package app.http2;

import java.nio.charset.Charset;

import app.codec.StringCodec;
import app.httpapi.Interceptor2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseBodyConverter implements Interceptor2<Request, Response> {

  @Override
  public Response onResponse(final Response raw) throws Exception {
    if (raw == null) {
      handleBody(null);
      return raw;
    }
    final ResponseBody source = raw.body();
    okio.Buffer body = null;
    try {
      okio.BufferedSource bufferedSource = source.source();
      bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
      body = bufferedSource.buffer();

      Charset charset = Charset.forName(StringCodec.transform(new byte[]{},
          new byte[]{}));
      // Reading a clone does not consume the buffered bytes themselves.
      String result = body.clone().readString(charset);
      handleBody(result);
    } finally {
      if (body != null) {
        body.close();
      }
    }
    return raw;
  }

  /**
   * Receives the full body text; onResponse ignores the returned string, and any exception
   * propagates to the caller.
   */
  public abstract String handleBody(String result) throws Exception;
}
