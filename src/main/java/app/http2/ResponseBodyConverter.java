package app.http2;

import java.nio.charset.Charset;

import app.codec.StringCodec;
import app.http.Interceptor2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseBodyConverter implements Interceptor2<Request, Response> {

  @Override
  public Response convert(final Response raw) throws Exception {
    if (raw == null) {
      handleBody(null);
      return raw;
    }
    final ResponseBody source = raw.body();
    LJJJIlI.IiLIi_2 body = null;
    try {
      LJJJIlI.ji1111i_2 bufferedSource = source.source();
      bufferedSource.JLijlJ(Long.MAX_VALUE); // Buffer the entire body.
      body = bufferedSource.j11ijIJi();

      Charset charset = Charset.forName(StringCodec.transform(new byte[]{},
          new byte[]{}));
      String result = body.clone().Jllljjj(charset);
      handleBody(result);
    } finally {
      if (body != null) {
        body.close();
      }
    }
    return raw;
  }

  public abstract String handleBody(String result) throws Exception;
}
