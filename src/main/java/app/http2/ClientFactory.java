package app.http2;

import android.content.Context;

import app.http.HttpTask;

/**
 * Constructs the default OkHttp-backed implementation for {@link HttpTask}.
 */
public class ClientFactory {

  /**
   * Creates an {@link OkHttpTask}-backed HTTP client instance.
   *
   * @param context passed to the created client
   */
  public static <T> HttpTask create(Context context) {
    return new OkHttpTask(context);
  }
}
