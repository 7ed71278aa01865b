package app.http2;

import android.content.Context;

import app.httpapi.Config;

/**
 * Constructs the default OkHttp-backed implementation for {@link Config}.
 */
public class ClientFactory {

  /**
   * Creates an {@link OkHttpTask}-backed HTTP client instance.
   *
   * @param context passed to the created client
   */
  public static <T> Config create(Context context) {
    return new OkHttpTask(context);
  }
}
