/*
 * Holds the shared state of a request being built: config, retries, body parser, listener, tag,
 * interceptors and result.
 */
package app.http2;

import java.util.List;

import app.httpapi.Config;
import app.httpapi.Interceptor2;
import app.callback.LoginCallback;
import app.httpapi.RequestBuilder;
import app.httpapi.BodyParser;

public abstract class BaseRequest<T> implements RequestBuilder<T> {

  public int retries;
  public Config config;
  public BodyParser reader;
  public LoginCallback listener;
  public String tag;
  public List<Interceptor2> interceptors;
  public T result;

  /**
   * Only the config is set here; the other fields start at defaults.
   */
  public BaseRequest(Config config) {
    this.config = config;
  }

}
